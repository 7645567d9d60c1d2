/*
 * Holds typed references to the views of the fragment_refund_product_list layout so callers reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated tree straight to bind.
 * bind looks up eight child views by ID in a fixed order and builds the holder only when every one
 * is found. Otherwise it throws, naming the first ID it failed to find. getRoot returns the
 * ConstraintLayout at the top of the tree.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class FragmentRefundProductListBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final RecyclerView productRv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLl;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalRefundTv;

  @NonNull
  public final TextView tvTitleToolbar;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private FragmentRefundProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull RecyclerView productRv,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressLl,
      @NonNull Button submitBtn, @NonNull Toolbar toolbar, @NonNull TextView totalRefundTv,
      @NonNull TextView tvTitleToolbar) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.productRv = productRv;
    this.progressBar = progressBar;
    this.progressLl = progressLl;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
    this.totalRefundTv = totalRefundTv;
    this.tvTitleToolbar = tvTitleToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefundProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefundProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. Passing parent still lets the
    // inflater build layout params for the root that suit the parent, and attaching is done
    // separately below. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_refund_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefundProductListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each step assigns id first and then breaks out of this block on null, in the fixed order
    // below, so only the earliest missing view is reported. findViewById also checks rootView
    // itself. A view found under an ID but of another type fails with a ClassCastException at the
    // assignment, not through this path.
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.product_rv;
      RecyclerView productRv = rootView.findViewById(id);
      if (productRv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_ll;
      LinearLayout progressLl = rootView.findViewById(id);
      if (progressLl == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_refund_tv;
      TextView totalRefundTv = rootView.findViewById(id);
      if (totalRefundTv == null) {
        break missingId;
      }

      id = R.id.tv_title_toolbar;
      TextView tvTitleToolbar = rootView.findViewById(id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws a ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentRefundProductListBinding((ConstraintLayout) rootView, bottomContainer,
          productRv, progressBar, progressLl, submitBtn, toolbar, totalRefundTv, tvTitleToolbar);
    }
    // For example, if bottom_container is found but product_rv is not, id equals R.id.product_rv.
    // getResourceName then yields a name of the form package:id/product_rv, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
