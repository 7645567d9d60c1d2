/*
 * Wraps the layout_checkout layout: a RelativeLayout root holding a purchase-order image and text
 * views for cart item count, cart total amount and place order. inflate turns the layout into
 * views and passes the root to bind, which looks up the four children in order and throws on the
 * first missing one, naming it by resource name; otherwise it builds the binding with all fields
 * non-null.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class LayoutCheckoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPurchaseOrder;

  @NonNull
  public final TextView tvCartItemCount;

  @NonNull
  public final TextView tvCartTotalAmount;

  @NonNull
  public final TextView tvPlaceOrder;

  private LayoutCheckoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPurchaseOrder, @NonNull TextView tvCartItemCount,
      @NonNull TextView tvCartTotalAmount, @NonNull TextView tvPlaceOrder) {
    this.rootView = rootView;
    this.ivPurchaseOrder = ivPurchaseOrder;
    this.tvCartItemCount = tvCartItemCount;
    this.tvCartTotalAmount = tvCartTotalAmount;
    this.tvPlaceOrder = tvPlaceOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; addView below does the
    // attaching, and it throws NullPointerException if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.layout_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_purchase_order, tv_cart_item_count, tv_cart_total_amount, tv_place_order.
    // Example: if only tv_place_order is absent, three lookups succeed, id equals
    // R.id.tv_place_order when the break fires, and the message names that view.
    missingId: {
      id = R.id.iv_purchase_order;
      ImageView ivPurchaseOrder = rootView.findViewById(id);
      if (ivPurchaseOrder == null) {
        break missingId;
      }

      id = R.id.tv_cart_item_count;
      TextView tvCartItemCount = rootView.findViewById(id);
      if (tvCartItemCount == null) {
        break missingId;
      }

      id = R.id.tv_cart_total_amount;
      TextView tvCartTotalAmount = rootView.findViewById(id);
      if (tvCartTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_place_order;
      TextView tvPlaceOrder = rootView.findViewById(id);
      if (tvPlaceOrder == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four children are found, so a root of
      // another type throws ClassCastException at this point rather than at a lookup.
      return new LayoutCheckoutBinding((RelativeLayout) rootView, ivPurchaseOrder, tvCartItemCount,
          tvCartTotalAmount, tvPlaceOrder);
    }
    // Turning the integer ID into its package:type/entry name makes the exception point at the
    // exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
