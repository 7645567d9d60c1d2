/*
 * Binds the item_shipping_address layout, a ConstraintLayout root with eleven children. They
 * include a delivery slot Spinner, a RadioButton title, a gift icon, several text views, an
 * expandable LinearLayout and a plain divider view. inflate produces the tree, and bind finds all
 * eleven children by id in field order before the private constructor stores them. The first child
 * that cannot be found stops bind with a NullPointerException naming it, so no binding is returned
 * with views missing.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class ItemShippingAddressBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a ConstraintLayout; the cast in bind needs the
   * layout's root to be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner deliverySlotSpinner;

  @NonNull
  public final TextView deliveryText;

  /**
   * Typed only as View, so callers can change its visibility or layout but get no widget-specific
   * methods.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout expandView;

  @NonNull
  public final TextView giftButton;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView reviewButton;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView textView9;

  /**
   * The title id maps to a RadioButton here, while the referral list layout uses title for a
   * TextView; R.id is shared app-wide, so the view type is set per layout.
   */
  @NonNull
  public final RadioButton title;

  @NonNull
  public final TextView totalCartItem;

  private ItemShippingAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner deliverySlotSpinner, @NonNull TextView deliveryText,
      @NonNull View divider2, @NonNull LinearLayout expandView, @NonNull TextView giftButton,
      @NonNull ImageView giftIcon, @NonNull TextView reviewButton, @NonNull TextView subTitle,
      @NonNull TextView textView9, @NonNull RadioButton title, @NonNull TextView totalCartItem) {
    this.rootView = rootView;
    this.deliverySlotSpinner = deliverySlotSpinner;
    this.deliveryText = deliveryText;
    this.divider2 = divider2;
    this.expandView = expandView;
    this.giftButton = giftButton;
    this.giftIcon = giftIcon;
    this.reviewButton = reviewButton;
    this.subTitle = subTitle;
    this.textView9 = textView9;
    this.title = title;
    this.totalCartItem = totalCartItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add the returned root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept from the inflater so the returned view is the new root; the later
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shipping_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delivery_slot_spinner;
      Spinner deliverySlotSpinner = (Spinner) rootView.findViewById(id);
      if (deliverySlotSpinner == null) {
        break missingId;
      }

      id = R.id.delivery_text;
      TextView deliveryText = (TextView) rootView.findViewById(id);
      if (deliveryText == null) {
        break missingId;
      }

      id = R.id.divider2;
      // A plain View needs no cast, so this step can fail only if divider2 is absent.
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.expand_view;
      LinearLayout expandView = (LinearLayout) rootView.findViewById(id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.gift_button;
      TextView giftButton = (TextView) rootView.findViewById(id);
      if (giftButton == null) {
        break missingId;
      }

      id = R.id.gift_icon;
      ImageView giftIcon = (ImageView) rootView.findViewById(id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.review_button;
      TextView reviewButton = (TextView) rootView.findViewById(id);
      if (reviewButton == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = (TextView) rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = (TextView) rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.title;
      // A view found under title that is not a RadioButton throws ClassCastException here rather
      // than reaching the missing-view error.
      RadioButton title = (RadioButton) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_cart_item;
      TextView totalCartItem = (TextView) rootView.findViewById(id);
      if (totalCartItem == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null views.
      return new ItemShippingAddressBinding((ConstraintLayout) rootView, deliverySlotSpinner,
          deliveryText, divider2, expandView, giftButton, giftIcon, reviewButton, subTitle,
          textView9, title, totalCartItem);
    }
    // Example: "Missing required view with ID: com.talritia.atcostandroid:id/gift_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
