/*
 * Binds the item_free_gift_dialog layout, a RelativeLayout root holding two ImageViews, a
 * LinearLayout and three TextViews. The root is also exposed as the public field productLayout.
 * The inflate methods build the tree and delegate to bind. bind looks up six IDs in order and
 * constructs the holder only when all are found, otherwise it throws naming the first missing one.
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

public final class ItemFreeGiftDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout llCalc;

  /**
   * Same object as rootView: bind assigns the root here instead of searching by ID, so this field
   * can never be missing.
   */
  @NonNull
  public final RelativeLayout productLayout;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQuantity;

  private ItemFreeGiftDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProductImage, @NonNull TextView label, @NonNull LinearLayout llCalc,
      @NonNull RelativeLayout productLayout, @NonNull ImageView selectedIcon,
      @NonNull TextView tvProductName, @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.ivProductImage = ivProductImage;
    this.label = label;
    this.llCalc = llCalc;
    this.productLayout = productLayout;
    this.selectedIcon = selectedIcon;
    this.tvProductName = tvProductName;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. parent, if non-null, only shapes layout params, and
    // attaching is done below on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_free_gift_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeGiftDialogBinding bind(@NonNull View rootView) {
    // Holds the most recently tried ID, so after a break it identifies the view that was not
    // found.
    int id;
    // Order is iv_product_image, label, ll_calc, selected_icon, tv_product_name, tv_quantity; the
    // first null stops the sequence. A view of the wrong class under one of these IDs fails with a
    // ClassCastException at its assignment.
    missingId: {
      id = R.id.iv_product_image;
      ImageView ivProductImage = rootView.findViewById(id);
      if (ivProductImage == null) {
        break missingId;
      }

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

      // No lookup and no id change: productLayout is the root itself, and this cast throws a
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout productLayout = (RelativeLayout) rootView;

      id = R.id.selected_icon;
      ImageView selectedIcon = rootView.findViewById(id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; rootView and productLayout are passed as the
      // same object.
      return new ItemFreeGiftDialogBinding((RelativeLayout) rootView, ivProductImage, label, llCalc,
          productLayout, selectedIcon, tvProductName, tvQuantity);
    }
    // For example, if the first four views exist but tv_product_name does not, id is
    // R.id.tv_product_name. The message then ends with a name of the form
    // package:id/tv_product_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
