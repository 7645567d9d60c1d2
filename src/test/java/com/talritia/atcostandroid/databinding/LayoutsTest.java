/*
 * Inflates every app layout through its generated ViewBinding class, so a layout whose views don't
 * match its binding fails. Each field of R.layout is turned into a binding class name. Layouts
 * with no such class are skipped, and a floor on the bound count guards against skipping all of
 * them.
 */
package com.talritia.atcostandroid.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;

import com.talritia.atcostandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /** Each layout inflates and its ViewBinding class binds it: a missing or mistyped view fails. */
    @Test
    public void everyLayoutBindsWithItsViewBindingClass() throws Exception {
        // A themed context lets theme attributes in the layouts resolve.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        int bound = 0;
        for (Field layout : R.layout.class.getFields()) {
            StringBuilder name = new StringBuilder();
            // For example, a layout named order_row_item becomes OrderRowItemBinding.
            for (String part : layout.getName().split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            Class<?> binding;
            try {
                binding = Class.forName("com.talritia.atcostandroid.databinding." + name + "Binding");
            } catch (ClassNotFoundException libraryLayout) {
                // Layouts from libraries have no binding class in this package.
                continue;
            }
            // inflate is static, so it is invoked with a null receiver.
            assertNotNull(layout.getName(), binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater));
            bound++;
        }
        assertTrue("bound " + bound, bound >= 79);
    }
}
