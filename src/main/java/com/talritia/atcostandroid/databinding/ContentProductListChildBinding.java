/*
 * Binds the content_product_list_child layout, whose root is a SwipeRefreshLayout holding a
 * RecyclerView, a progress bar and two TextViews. bind looks up four child ids in order and
 * exposes the root twice, through getRoot and as refreshCategory. It throws with the resource name
 * of the first id it cannot find.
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

public final class ContentProductListChildBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView noOutput;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final SwipeRefreshLayout refreshCategory;

  @NonNull
  public final RecyclerView rvProductList;

  @NonNull
  public final TextView tvMemDiscText;

  private ContentProductListChildBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView noOutput, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout refreshCategory, @NonNull RecyclerView rvProductList,
      @NonNull TextView tvMemDiscText) {
    this.rootView = rootView;
    this.noOutput = noOutput;
    this.progressBar = progressBar;
    this.refreshCategory = refreshCategory;
    this.rvProductList = rvProductList;
    this.tvMemDiscText = tvMemDiscText;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProductListChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProductListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand if asked, so bind receives the layout's own root;
    // attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.content_product_list_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProductListChildBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id naming it; no_output is checked first, so it is the one
    // reported when several are missing.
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

      // Taken from the root itself rather than by lookup, so there is no null check. The cast runs
      // before the last two lookups, so a root of another type fails here with ClassCastException.
      SwipeRefreshLayout refreshCategory = (SwipeRefreshLayout) rootView;

      id = R.id.rv_product_list;
      RecyclerView rvProductList = rootView.findViewById(id);
      if (rvProductList == null) {
        break missingId;
      }

      id = R.id.tv_mem_disc_text;
      TextView tvMemDiscText = rootView.findViewById(id);
      if (tvMemDiscText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView and refreshCategory are passed as the
      // same object.
      return new ContentProductListChildBinding((SwipeRefreshLayout) rootView, noOutput,
          progressBar, refreshCategory, rvProductList, tvMemDiscText);
    }
    // Resolves the failing id to its package:type/entry name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
