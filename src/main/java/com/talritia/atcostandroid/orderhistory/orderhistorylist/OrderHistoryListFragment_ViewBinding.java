/*
 * Connects the fragment's four bound fields to views in its inflated layout and clears them again
 * on unbind.
 */
package com.talritia.atcostandroid.orderhistory.orderhistorylist;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritia.atcostandroid.R;

public class OrderHistoryListFragment_ViewBinding implements Unbinder {
  private OrderHistoryListFragment target;

  public OrderHistoryListFragment_ViewBinding(OrderHistoryListFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing or the view has a
    // different type.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_order_history_list, "field 'recyclerView'", RecyclerView.class);
    target.tvNoOutput = Utils.findRequiredViewAsType(source, R.id.no_output, "field 'tvNoOutput'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_history, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderHistoryListFragment target = this.target;
    // A second unbind throws. The target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.recyclerView = null;
    target.tvNoOutput = null;
    target.mSwipeRefreshLayout = null;
  }
}
