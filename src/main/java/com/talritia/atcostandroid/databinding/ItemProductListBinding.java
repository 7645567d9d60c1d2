/*
 * Binds the item_product_list layout, whose root is a FrameLayout, to thirteen typed child
 * references. They cover the image, name, price and quantity texts, the increment, decrement and
 * delete icons, and several containers. inflate builds the view tree and passes its root to bind,
 * which finds every child by id in a fixed order and only then calls the private constructor. A
 * missing child stops bind with a NullPointerException naming that id, so no binding is ever built
 * with some of its views missing.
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

public final class ItemProductListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flOutOfStock;

  @NonNull
  public final LinearLayout incrementDecrementLayout;

  @NonNull
  public final ImageView ivDecrement;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivIncrement;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final LinearLayout llCategoryList;

  @NonNull
  public final TextView moreBtn;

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

  /**
   * All fourteen arguments arrive already checked by bind, the constructor's only caller.
   */
  private ItemProductListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flOutOfStock, @NonNull LinearLayout incrementDecrementLayout,
      @NonNull ImageView ivDecrement, @NonNull ImageView ivDelete, @NonNull ImageView ivIncrement,
      @NonNull ImageView ivProductImage, @NonNull LinearLayout llCategoryList,
      @NonNull TextView moreBtn, @NonNull RelativeLayout productLayout,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice,
      @NonNull TextView tvProductSpecialPrice, @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.flOutOfStock = flOutOfStock;
    this.incrementDecrementLayout = incrementDecrementLayout;
    this.ivDecrement = ivDecrement;
    this.ivDelete = ivDelete;
    this.ivIncrement = ivIncrement;
    this.ivProductImage = ivProductImage;
    this.llCategoryList = llCategoryList;
    this.moreBtn = moreBtn;
    this.productLayout = productLayout;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductSpecialPrice = tvProductSpecialPrice;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterward makes the inflater return
    // the inflated root rather than the parent, which bind needs because it casts that root to
    // FrameLayout.
    View root = inflater.inflate(R.layout.item_product_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each writes id first, so breaking out leaves id naming the
    // view not found and later views are never searched.
    missingId: {
      id = R.id.fl_out_of_stock;
      FrameLayout flOutOfStock = (FrameLayout) rootView.findViewById(id);
      if (flOutOfStock == null) {
        break missingId;
      }

      id = R.id.increment_decrement_layout;
      LinearLayout incrementDecrementLayout = (LinearLayout) rootView.findViewById(id);
      if (incrementDecrementLayout == null) {
        break missingId;
      }

      id = R.id.iv_decrement;
      ImageView ivDecrement = (ImageView) rootView.findViewById(id);
      if (ivDecrement == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_increment;
      ImageView ivIncrement = (ImageView) rootView.findViewById(id);
      if (ivIncrement == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = (ImageView) rootView.findViewById(id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.ll_category_list;
      LinearLayout llCategoryList = (LinearLayout) rootView.findViewById(id);
      if (llCategoryList == null) {
        break missingId;
      }

      id = R.id.more_btn;
      // more_btn is looked up as a TextView, so the view with that id must be a TextView or a
      // subclass, or the cast throws ClassCastException.
      TextView moreBtn = (TextView) rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.product_layout;
      RelativeLayout productLayout = (RelativeLayout) rootView.findViewById(id);
      if (productLayout == null) {
        break missingId;
      }

      // R.id values are app-wide, so tv_product_name and tv_quantity share ids with other layouts,
      // but findViewById only searches this root and its descendants, so each match belongs to
      // this row.
      id = R.id.tv_product_name;
      TextView tvProductName = (TextView) rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = (TextView) rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_special_price;
      TextView tvProductSpecialPrice = (TextView) rootView.findViewById(id);
      if (tvProductSpecialPrice == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = (TextView) rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root cast needs the inflated root to
      // be a FrameLayout.
      return new ItemProductListBinding((FrameLayout) rootView, flOutOfStock,
          incrementDecrementLayout, ivDecrement, ivDelete, ivIncrement, ivProductImage,
          llCategoryList, moreBtn, productLayout, tvProductName, tvProductPrice,
          tvProductSpecialPrice, tvQuantity);
    }
    // The id still holds the failed lookup, so the message names that view, for example
    // com.talritia.atcostandroid:id/tv_quantity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
