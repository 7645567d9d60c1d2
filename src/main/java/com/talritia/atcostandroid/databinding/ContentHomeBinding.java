/*
 * Binds the home screen layout, whose root is a SwipeRefreshLayout holding a RecyclerView, a
 * progress bar and an included checkout section. inflate builds R.layout.content_home and passes
 * it to bind. bind finds each child, wraps the checkout section in its own LayoutCheckoutBinding,
 * and builds this binding only when every lookup succeeds.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class ContentHomeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView homeGrid;

  /**
   * A nested binding rather than a view, so the checkout section's children are reached through
   * this object's fields.
   */
  @NonNull
  public final LayoutCheckoutBinding layoutCheckout;

  @NonNull
  public final ProgressBar progressBar1;

  /**
   * Same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final SwipeRefreshLayout refreshHome;

  private ContentHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView homeGrid, @NonNull LayoutCheckoutBinding layoutCheckout,
      @NonNull ProgressBar progressBar1, @NonNull SwipeRefreshLayout refreshHome) {
    this.rootView = rootView;
    this.homeGrid = homeGrid;
    this.layoutCheckout = layoutCheckout;
    this.progressBar1 = progressBar1;
    this.refreshHome = refreshHome;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the LayoutParams suit the parent;
    // attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.content_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.home_grid;
      RecyclerView homeGrid = rootView.findViewById(id);
      if (homeGrid == null) {
        break missingId;
      }

      id = R.id.layout_checkout;
      View layoutCheckout = rootView.findViewById(id);
      if (layoutCheckout == null) {
        break missingId;
      }
      // Wrapped before progress_bar1 is looked up, so anything LayoutCheckoutBinding.bind throws
      // surfaces ahead of a later missing-view error.
      LayoutCheckoutBinding binding_layoutCheckout = LayoutCheckoutBinding.bind(layoutCheckout);

      id = R.id.progress_bar1;
      ProgressBar progressBar1 = rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      // No lookup here: the root view itself serves as the refresh layout, so this cast throws
      // ClassCastException if the top element of content_home is another type.
      SwipeRefreshLayout refreshHome = (SwipeRefreshLayout) rootView;

      return new ContentHomeBinding((SwipeRefreshLayout) rootView, homeGrid, binding_layoutCheckout,
          progressBar1, refreshHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
