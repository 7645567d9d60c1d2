package com.talritia.atcostandroid.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager used by the app's lists. It measures to its content when the RecyclerView
 * is wrap_content, as LinearLayoutManager does.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    /**
     * Vertical, not reversed.
     */
    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
