package com.talritia.atcostandroid.shell;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talritia.atcostandroid.AppHost;
import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 * The start, not a test (its name keeps it out of a plain `mvn test`): the host's part
 * (AppHost.start: providers, the stand-in server, the saved Custom environment), then LaunchActivity
 * (the configuration it fetches), the environment screen it opens and its Continue into
 * BaseActivity. Prints what the home screen shows and writes a PNG of it to -Dapp.screenshot
 * (default home.png in the build folder: target/home.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    @Test
    public void start() throws Exception {
        AppHost.start();
        BaseActivity shell = AppHost.launch(new Intent());
        RecyclerView home = shell.findViewById(R.id.home_grid);
        AppHost.waitFor("Home to show the shop's banners and categories", () -> {
            AppHost.idleFor(100);
            return home != null && home.getAdapter() != null && home.getAdapter().getItemCount() > 0;
        });
        // Pictures arrive on Picasso's own threads, batched after a delay: give them real time.
        long pictures = System.currentTimeMillis() + 2000;
        AppHost.waitFor("the pictures", () -> {
            AppHost.idleFor(50);
            return System.currentTimeMillis() > pictures;
        });
        View decor = shell.getWindow().getDecorView();

        StringBuilder out = new StringBuilder("\n=== BaseActivity: ")
                .append(((TextView) shell.findViewById(R.id.tv_title_toolbar)).getText()).append(" ===\nDrawer:\n");
        // The closed drawer is invisible as a whole; its entries keep their own visibility.
        ViewGroup drawer = shell.findViewById(R.id.nav_view);
        for (int i = 0; i < drawer.getChildCount(); i++) {
            print(drawer.getChildAt(i), 1, out);
        }
        out.append("Screen:\n");
        print((View) shell.findViewById(R.id.toolbar).getParent(), 1, out);

        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The build folder (target/, or -Dbuild.dir) holds the resources APK the build names here.
        Properties build = new Properties();
        try (InputStream in = AppStart.class.getClassLoader().getResourceAsStream("com/android/tools/test_config.properties")) {
            build.load(in);
        }
        File png = new File(System.getProperty("app.screenshot",
                new File(new File(build.getProperty("android_resource_apk")).getParentFile(), "home.png").getPath()));
        png.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        out.append("Screenshot: ").append(png.getAbsolutePath()).append('\n');
        System.out.println(out);
    }

    /** Every visible TextView's text under view, indented by depth. */
    private static void print(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ".repeat(depth)).append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), depth + 1, out);
            }
        }
    }
}
