package com.talritia.atcostandroid.account2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talritia.atcostandroid.AppHost;

import java.util.ArrayList;
import java.util.List;

/** Host steps these tests share: a list's rows as the user sees them. */
final class Account2Host {

    private Account2Host() {
    }

    /** Lays the list out in a 1080 x height window (a scroll to the row it shows) and reads each row's texts, joined by " | ". */
    static List<String> rows(RecyclerView rv, int height) {
        AppHost.layout(rv, height);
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
