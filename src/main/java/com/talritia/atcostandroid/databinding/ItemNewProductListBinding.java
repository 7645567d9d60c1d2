/*
 * Gives typed access to the fifteen views of the product list item layout, whose root is a
 * FrameLayout. The inflate overloads create the layout and hand the root to bind, and bind can
 * also be applied on its own to a view that already exists. bind looks up each required id in a
 * fixed order and throws on the first one it cannot find, so an instance is only built when all
 * fifteen exist. After that the binding just holds final references and returns the root through
 * getRoot.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

/**
 * As a ViewBinding, its root can be read through getRoot by code that does not know this class.
 */
public final class ItemNewProductListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView expectedDelivery;

  /**
   * Declared as FrameLayout, so the view with this id in this layout must be one; any other class
   * fails at the lookup in bind with ClassCastException.
   */
  @NonNull
  public final FrameLayout flOutOfStock;

  @NonNull
  public final LinearLayout incrementDecrementLayout;

  @NonNull
  public final ImageView ivDecrement;

  @NonNull
  public final ImageView ivIncrement;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout llCategoryList;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final RelativeLayout productLayout;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductSpecialPrice;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final ImageView zoomView;

  /**
   * Private, so bind is the only way to construct; it passes the views in this exact parameter
   * order after checking each one.
   */
  private ItemNewProductListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView expectedDelivery, @NonNull FrameLayout flOutOfStock,
      @NonNull LinearLayout incrementDecrementLayout, @NonNull ImageView ivDecrement,
      @NonNull ImageView ivIncrement, @NonNull ImageView ivProductImage, @NonNull TextView label,
      @NonNull LinearLayout llCategoryList, @NonNull ImageView moreBtn,
      @NonNull RelativeLayout productLayout, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice, @NonNull TextView tvProductSpecialPrice,
      @NonNull TextView tvQuantity, @NonNull ImageView zoomView) {
    this.rootView = rootView;
    this.expectedDelivery = expectedDelivery;
    this.flOutOfStock = flOutOfStock;
    this.incrementDecrementLayout = incrementDecrementLayout;
    this.ivDecrement = ivDecrement;
    this.ivIncrement = ivIncrement;
    this.ivProductImage = ivProductImage;
    this.label = label;
    this.llCategoryList = llCategoryList;
    this.moreBtn = moreBtn;
    this.productLayout = productLayout;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductSpecialPrice = tvProductSpecialPrice;
    this.tvQuantity = tvQuantity;
    this.zoomView = zoomView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root keeps no layout parameters from a container.
   */
  @NonNull
  public static ItemNewProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false and done below, so root is always the inflated item; the parent,
    // when given, only supplies layout parameters for it.
    View root = inflater.inflate(R.layout.item_new_product_list, parent, false);
    // With a true flag the parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on an already inflated view; findViewById searches that view and its
   * descendants, so nested ids are found.
   */
  @NonNull
  public static ItemNewProductListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // id is set before each search, so when a lookup returns null and breaks out, id still holds
    // the id that failed.
    missingId: {
      id = R.id.expectedDelivery;
      TextView expectedDelivery = rootView.findViewById(id);
      if (expectedDelivery == null) {
        break missingId;
      }

      id = R.id.fl_out_of_stock;
      FrameLayout flOutOfStock = rootView.findViewById(id);
      if (flOutOfStock == null) {
        break missingId;
      }

      id = R.id.increment_decrement_layout;
      LinearLayout incrementDecrementLayout = rootView.findViewById(id);
      if (incrementDecrementLayout == null) {
        break missingId;
      }

      id = R.id.iv_decrement;
      ImageView ivDecrement = rootView.findViewById(id);
      if (ivDecrement == null) {
        break missingId;
      }

      id = R.id.iv_increment;
      ImageView ivIncrement = rootView.findViewById(id);
      if (ivIncrement == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = rootView.findViewById(id);
      if (ivProductImage == null) {
        break missingId;
      }

      // For example, if label is the only view missing, the six lookups before it succeed and the
      // exception names R.id.label.
      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.ll_category_list;
      LinearLayout llCategoryList = rootView.findViewById(id);
      if (llCategoryList == null) {
        break missingId;
      }

      id = R.id.more_btn;
      ImageView moreBtn = rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.product_layout;
      RelativeLayout productLayout = rootView.findViewById(id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_special_price;
      TextView tvProductSpecialPrice = rootView.findViewById(id);
      if (tvProductSpecialPrice == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      // Checked last, so zoomView is reported only when every earlier view exists.
      id = R.id.zoomView;
      ImageView zoomView = rootView.findViewById(id);
      if (zoomView == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemNewProductListBinding((FrameLayout) rootView, expectedDelivery, flOutOfStock,
          incrementDecrementLayout, ivDecrement, ivIncrement, ivProductImage, label, llCategoryList,
          moreBtn, productLayout, tvProductName, tvProductPrice, tvProductSpecialPrice, tvQuantity,
          zoomView);
    }
    // getResourceName gives the package:type/entry name for the failed id, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
