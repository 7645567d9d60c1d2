package com.talritia.atcostandroid.account2;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talritia.atcostandroid.AppHost;
import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/** Host steps these tests share: the screen in main_container, and a list's rows as the user sees them. */
final class Account2Host {

    private Account2Host() {
    }

    static <T extends Fragment> T screen(BaseActivity shell, Class<T> type) {
        AppHost.idleFor(100);
        Fragment f = shell.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(String.valueOf(f), type.isInstance(f));
        return type.cast(f);
    }

    /** Lays the list out in a 1080 x height window (a scroll to the row it shows) and reads each row's texts, joined by " | ". */
    static List<String> rows(RecyclerView rv, int height) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, height);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            texts(rv.getChildAt(i), texts);
            rows.add(String.join(" | ", texts));
        }
        return rows;
    }

    private static void texts(View v, List<String> out) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
