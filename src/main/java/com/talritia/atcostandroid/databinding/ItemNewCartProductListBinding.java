/*
 * Gives typed access to the twenty-two views of the cart item layout, whose root is a FrameLayout,
 * so callers need not search for them again. Both inflate overloads build the layout and pass its
 * root to bind, and bind can also be called directly on a view that already exists. bind resolves
 * every required id before it builds an instance, and it throws if any view is absent, so a
 * returned instance never holds a null view. The instance keeps no state beyond the final
 * references set in its private constructor.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Implementing ViewBinding lets generic code get the row's root through getRoot without knowing
 * which layout it came from.
 */
public final class ItemNewCartProductListBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as FrameLayout instead
   * of a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field is final and is set once by the constructor, and bind only constructs
   * after all of its lookups succeed, so none of these is null on a returned instance.
   */
  @NonNull
  public final Button btnRemove;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final TextView expectedDelivery;

  @NonNull
  public final RelativeLayout flOutOfStock;

  @NonNull
  public final TextView imageX;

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
  public final TextView label;

  @NonNull
  public final LinearLayout llCalc;

  @NonNull
  public final LinearLayout llCategoryList;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final RelativeLayout productLayout;

  @NonNull
  public final LinearLayout relativeTransparentColor;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductSpecialPrice;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView txtNotCuurentlyAvailable;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * argument order here must match the call at the end of bind.
   */
  private ItemNewCartProductListBinding(@NonNull FrameLayout rootView, @NonNull Button btnRemove,
      @NonNull Button btnUpdate, @NonNull TextView expectedDelivery,
      @NonNull RelativeLayout flOutOfStock, @NonNull TextView imageX,
      @NonNull LinearLayout incrementDecrementLayout, @NonNull ImageView ivDecrement,
      @NonNull ImageView ivDelete, @NonNull ImageView ivIncrement, @NonNull ImageView ivProductImage,
      @NonNull TextView label, @NonNull LinearLayout llCalc, @NonNull LinearLayout llCategoryList,
      @NonNull ImageView moreBtn, @NonNull RelativeLayout productLayout,
      @NonNull LinearLayout relativeTransparentColor, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice, @NonNull TextView tvProductSpecialPrice,
      @NonNull TextView tvQuantity, @NonNull TextView tvTotalAmount,
      @NonNull TextView txtNotCuurentlyAvailable) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.btnUpdate = btnUpdate;
    this.expectedDelivery = expectedDelivery;
    this.flOutOfStock = flOutOfStock;
    this.imageX = imageX;
    this.incrementDecrementLayout = incrementDecrementLayout;
    this.ivDecrement = ivDecrement;
    this.ivDelete = ivDelete;
    this.ivIncrement = ivIncrement;
    this.ivProductImage = ivProductImage;
    this.label = label;
    this.llCalc = llCalc;
    this.llCategoryList = llCategoryList;
    this.moreBtn = moreBtn;
    this.productLayout = productLayout;
    this.relativeTransparentColor = relativeTransparentColor;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductSpecialPrice = tvProductSpecialPrice;
    this.tvQuantity = tvQuantity;
    this.tvTotalAmount = tvTotalAmount;
    this.txtNotCuurentlyAvailable = txtNotCuurentlyAvailable;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root's layout_ attributes, so use the
   * three-argument form when the row will sit inside a container.
   */
  @NonNull
  public static ItemNewCartProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewCartProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout parameters for the root from
    // it; attaching is always false here and done explicitly below, so root is the inflated item
    // and never the parent.
    View root = inflater.inflate(R.layout.item_new_cart_product_list, parent, false);
    // A true flag needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, not only one made by inflate, since
   * findViewById searches the root and all of its descendants.
   */
  @NonNull
  public static ItemNewCartProductListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Each step stores its id before the search, so a break leaves id naming the view that was not
    // found; only when all twenty-two lookups pass does control reach the return.
    missingId: {
      id = R.id.btn_remove;
      Button btnRemove = rootView.findViewById(id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.expectedDelivery;
      TextView expectedDelivery = rootView.findViewById(id);
      if (expectedDelivery == null) {
        break missingId;
      }

      id = R.id.fl_out_of_stock;
      // findViewById casts its result to the declared type, so a view with this id but a class
      // other than RelativeLayout fails with ClassCastException instead of the missing-view error.
      RelativeLayout flOutOfStock = rootView.findViewById(id);
      if (flOutOfStock == null) {
        break missingId;
      }

      id = R.id.image_x;
      TextView imageX = rootView.findViewById(id);
      if (imageX == null) {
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

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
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

      // For example, if only label is absent, the ten lookups above succeed, the break leaves id
      // at R.id.label, and the thrown message ends in that id's resource name.
      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.ll_calc;
      LinearLayout llCalc = rootView.findViewById(id);
      if (llCalc == null) {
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

      id = R.id.relative_transparent_color;
      LinearLayout relativeTransparentColor = rootView.findViewById(id);
      if (relativeTransparentColor == null) {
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

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.txt_not_cuurently_available;
      TextView txtNotCuurentlyAvailable = rootView.findViewById(id);
      if (txtNotCuurentlyAvailable == null) {
        break missingId;
      }

      // The root is cast without a check, so bind given a view whose root is not a FrameLayout
      // throws ClassCastException here, after all lookups have passed.
      return new ItemNewCartProductListBinding((FrameLayout) rootView, btnRemove, btnUpdate,
          expectedDelivery, flOutOfStock, imageX, incrementDecrementLayout, ivDecrement, ivDelete,
          ivIncrement, ivProductImage, label, llCalc, llCategoryList, moreBtn, productLayout,
          relativeTransparentColor, tvProductName, tvProductPrice, tvProductSpecialPrice,
          tvQuantity, tvTotalAmount, txtNotCuurentlyAvailable);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
