/*
 * Binds the four text views of the row_anf_item_layout layout, whose root is a FrameLayout, so
 * callers reach them as typed fields instead of repeated lookups. Either inflate overload inflates
 * the layout and hands its root to bind, which finds each child by ID and builds the instance.
 * bind can also be called on a view inflated elsewhere. The fields are set once in the private
 * constructor and never change.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class RowAnfItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each field holds a child found under the root during bind, and bind returns only after all
   * four lookups succeed, so none of them is null.
   */
  @NonNull
  public final TextView tvDeliveryCharges;

  @NonNull
  public final TextView tvEstimateDelivery;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductNameTitle;

  private RowAnfItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDeliveryCharges, @NonNull TextView tvEstimateDelivery,
      @NonNull TextView tvProductName, @NonNull TextView tvProductNameTitle) {
    this.rootView = rootView;
    this.tvDeliveryCharges = tvDeliveryCharges;
    this.tvEstimateDelivery = tvEstimateDelivery;
    this.tvProductName = tvProductName;
    this.tvProductNameTitle = tvProductNameTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAnfItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated detached and the caller must add it to a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAnfItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching is done by addView below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_anf_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAnfItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump past the return to the shared error path,
    // with id still holding the ID that was not found.
    missingId: {
      id = R.id.tv_delivery_charges;
      TextView tvDeliveryCharges = rootView.findViewById(id);
      if (tvDeliveryCharges == null) {
        break missingId;
      }

      id = R.id.tv_estimate_delivery;
      TextView tvEstimateDelivery = rootView.findViewById(id);
      if (tvEstimateDelivery == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_name_title;
      TextView tvProductNameTitle = rootView.findViewById(id);
      if (tvProductNameTitle == null) {
        break missingId;
      }

      // The cast requires the bound view's root to be a FrameLayout; any other root type fails
      // here with a ClassCastException.
      return new RowAnfItemLayoutBinding((FrameLayout) rootView, tvDeliveryCharges,
          tvEstimateDelivery, tvProductName, tvProductNameTitle);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the view,
    // for example ending in tv_product_name if that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
