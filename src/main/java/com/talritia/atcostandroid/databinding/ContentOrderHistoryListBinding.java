/*
 * Binds the order-history list layout, whose root is a SwipeRefreshLayout that holds a
 * RecyclerView, an empty-state text and a ProgressBar. The inflate methods build
 * R.layout.content_order_history_list and pass the tree to bind. bind looks up the children by id
 * and takes the root itself as the refresh layout. Construction either succeeds with every field
 * set or throws with the first id it could not find.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class ContentOrderHistoryListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView noOutput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshHistory;

  @NonNull
  public final RecyclerView rvOrderHistoryList;

  private ContentOrderHistoryListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView noOutput, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout refreshHistory, @NonNull RecyclerView rvOrderHistoryList) {
    this.rootView = rootView;
    this.noOutput = noOutput;
    this.progressBar = progressBar;
    this.refreshHistory = refreshHistory;
    this.rvOrderHistoryList = rvOrderHistoryList;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentOrderHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentOrderHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. It must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.content_order_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentOrderHistoryListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each id is assigned before its lookup so that a break reports the view that was not found.
    missingId: {
      id = R.id.no_output;
      TextView noOutput = rootView.findViewById(id);
      if (noOutput == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Uses the root itself, with no lookup, so there is no id and no null check for it.
      // refreshHistory and getRoot therefore return the same object. The cast throws
      // ClassCastException if the root is not a SwipeRefreshLayout.
      SwipeRefreshLayout refreshHistory = (SwipeRefreshLayout) rootView;

      id = R.id.rv_order_history_list;
      RecyclerView rvOrderHistoryList = rootView.findViewById(id);
      if (rvOrderHistoryList == null) {
        break missingId;
      }

      // Reached only when no_output, progress_bar and rv_order_history_list were all found.
      // rootView is passed twice, once as the root and once as refreshHistory.
      return new ContentOrderHistoryListBinding((SwipeRefreshLayout) rootView, noOutput, progressBar,
          refreshHistory, rvOrderHistoryList);
    }
    // Reached only through a break. The message names the first missing id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
