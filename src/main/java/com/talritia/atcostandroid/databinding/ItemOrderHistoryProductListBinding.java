/*
 * Holds typed references to the seven views of the item_order_history_product_list layout, whose
 * root is a LinearLayout. The inflate overloads turn the layout into views and hand the root to
 * bind. bind can also be called directly on a root that is already inflated; it looks up every
 * child by id and passes them to the private constructor. The references are fixed at
 * construction, so one instance stays tied to one view tree.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class ItemOrderHistoryProductListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the View return type of ViewBinding to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductSpecialPriceFinal;

  @NonNull
  public final TextView tvProductSpecialPriceInitial;

  @NonNull
  public final TextView tvQuantityFinal;

  @NonNull
  public final TextView tvQuantityInitial;

  /**
   * Private, so bind is the only way to build one, and every field has passed its null check
   * first.
   */
  private ItemOrderHistoryProductListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView2, @NonNull TextView textView6, @NonNull TextView tvProductName,
      @NonNull TextView tvProductSpecialPriceFinal, @NonNull TextView tvProductSpecialPriceInitial,
      @NonNull TextView tvQuantityFinal, @NonNull TextView tvQuantityInitial) {
    this.rootView = rootView;
    this.textView2 = textView2;
    this.textView6 = textView6;
    this.tvProductName = tvProductName;
    this.tvProductSpecialPriceFinal = tvProductSpecialPriceFinal;
    this.tvProductSpecialPriceInitial = tvProductSpecialPriceInitial;
    this.tvQuantityFinal = tvQuantityFinal;
    this.tvQuantityInitial = tvQuantityInitial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderHistoryProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater makes no LayoutParams for the root, so the container the
    // caller later adds it to decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderHistoryProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams, and attaching is
    // left to the next step; passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_order_history_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderHistoryProductListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the first view not found, in the order checked here.
    missingId: {
      id = R.id.textView2;
      TextView textView2 = (TextView) rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = (TextView) rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = (TextView) rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_special_price_final;
      TextView tvProductSpecialPriceFinal = (TextView) rootView.findViewById(id);
      if (tvProductSpecialPriceFinal == null) {
        break missingId;
      }

      id = R.id.tv_product_special_price_initial;
      TextView tvProductSpecialPriceInitial = (TextView) rootView.findViewById(id);
      if (tvProductSpecialPriceInitial == null) {
        break missingId;
      }

      id = R.id.tv_quantity_final;
      TextView tvQuantityFinal = (TextView) rootView.findViewById(id);
      if (tvQuantityFinal == null) {
        break missingId;
      }

      id = R.id.tv_quantity_initial;
      TextView tvQuantityInitial = (TextView) rootView.findViewById(id);
      if (tvQuantityInitial == null) {
        break missingId;
      }

      // The root cast needs the layout's root to be a LinearLayout, or it throws
      // ClassCastException here; a child found under an id but of another class fails the same way
      // at its own cast.
      return new ItemOrderHistoryProductListBinding((LinearLayout) rootView, textView2, textView6,
          tvProductName, tvProductSpecialPriceFinal, tvProductSpecialPriceInitial, tvQuantityFinal,
          tvQuantityInitial);
    }
    // getResourceName gives package:type/entry, for example "Missing required view with ID:
    // com.talritia.atcostandroid:id/textView2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
