package com.talritia.atcostandroid.catalog;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talritia.atcostandroid.AppHost;
import com.talritia.atcostandroid.R;

import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** What the catalogue tests read off the screens: product rows, alerts. */
final class Screens {
    private Screens() {
    }

    /** The product list of this screen (or page) once the server's answer has filled it. */
    static RecyclerView productList(Fragment screen) {
        AppHost.waitFor("the products of " + screen, () -> {
            AppHost.idleFor(100);
            RecyclerView list = screen.getView().findViewById(R.id.rv_product_list);
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        return screen.getView().findViewById(R.id.rv_product_list);
    }

    /** The row view at this position, laid out. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppHost.layout(list, 5000);
        if (list.findViewHolderForAdapterPosition(position) == null) {
            // the layout's scroll callback may have asked for a page and refreshed the rows
            list.requestLayout();
            AppHost.layout(list, 5000);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The rows' name texts, as shown. */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(AppHost.text(row(list, i), R.id.tv_product_name));
        }
        return names;
    }

    /** Clicks a row's view and gives the message of the alert it opened (dismissed), or null. */
    static String click(RecyclerView list, int position, int id) {
        Dialog before = ShadowAlertDialog.getLatestDialog();
        row(list, position).findViewById(id).performClick();
        AppHost.idleFor(300);
        Dialog dialog = ShadowAlertDialog.getLatestDialog();
        if (dialog == before || !(dialog instanceof AlertDialog) || !dialog.isShowing()) {
            return null;
        }
        String message = shadowOf((AlertDialog) dialog).getMessage().toString();
        dialog.dismiss();
        return message;
    }
}
