/*
 * Binds the item_secondary_cart_dialog layout, whose root is a RelativeLayout holding an image, a
 * TextView under image_x, a calc container, and name, price and quantity texts. inflate creates
 * the tree and passes the root to bind. bind looks up six children by id and takes the root itself
 * as productLayout before calling the private constructor. A child missing from the tree makes
 * bind throw a NullPointerException naming its id.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class ItemSecondaryCartDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView imageX;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final LinearLayout llCalc;

  @NonNull
  public final RelativeLayout productLayout;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductSpecialPrice;

  @NonNull
  public final TextView tvQuantity;

  /**
   * bind passes the same object as rootView and productLayout, so both fields point at the root.
   */
  private ItemSecondaryCartDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView imageX, @NonNull ImageView ivProductImage, @NonNull LinearLayout llCalc,
      @NonNull RelativeLayout productLayout, @NonNull TextView tvProductName,
      @NonNull TextView tvProductSpecialPrice, @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.imageX = imageX;
    this.ivProductImage = ivProductImage;
    this.llCalc = llCalc;
    this.productLayout = productLayout;
    this.tvProductName = tvProductName;
    this.tvProductSpecialPrice = tvProductSpecialPrice;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecondaryCartDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondaryCartDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView afterward, so bind receives the inflated root rather than the
    // parent; when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.item_secondary_cart_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondaryCartDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view under image_x must be a TextView or a subclass, or the cast throws
      // ClassCastException.
      id = R.id.image_x;
      TextView imageX = (TextView) rootView.findViewById(id);
      if (imageX == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = (ImageView) rootView.findViewById(id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.ll_calc;
      LinearLayout llCalc = (LinearLayout) rootView.findViewById(id);
      if (llCalc == null) {
        break missingId;
      }

      // The product layout is the root view itself.
      RelativeLayout productLayout = (RelativeLayout) rootView;

      // productLayout is not looked up, so id was not reassigned for it and still holds ll_calc
      // until this line; this does no harm because ll_calc has already passed.
      id = R.id.tv_product_name;
      TextView tvProductName = (TextView) rootView.findViewById(id);
      if (tvProductName == null) {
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

      // Casts the root a second time; both casts need the layout's root to be a RelativeLayout.
      return new ItemSecondaryCartDialogBinding((RelativeLayout) rootView, imageX, ivProductImage,
          llCalc, productLayout, tvProductName, tvProductSpecialPrice, tvQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
