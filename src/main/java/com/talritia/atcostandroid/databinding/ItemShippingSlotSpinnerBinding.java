/*
 * Binds the item_shipping_slot_spinner layout, a LinearLayout root holding a plain divider view, a
 * gift icon and a slot name text. inflate builds the tree, and bind finds the three children by id
 * before the private constructor stores them; a missing child makes bind throw a
 * NullPointerException naming its id.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class ItemShippingSlotSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider3;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView slotName;

  private ItemShippingSlotSpinnerBinding(@NonNull LinearLayout rootView, @NonNull View divider3,
      @NonNull ImageView giftIcon, @NonNull TextView slotName) {
    this.rootView = rootView;
    this.divider3 = divider3;
    this.giftIcon = giftIcon;
    this.slotName = slotName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShippingSlotSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShippingSlotSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately, so the inflater returns the inflated root rather than the
    // parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shipping_slot_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingSlotSpinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only divider3 is kept as a plain View, so its lookup needs no cast and can fail only by
      // being absent.
      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.gift_icon;
      ImageView giftIcon = (ImageView) rootView.findViewById(id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.slot_name;
      TextView slotName = (TextView) rootView.findViewById(id);
      if (slotName == null) {
        break missingId;
      }

      // Needs the layout's root to be a LinearLayout, or the cast throws ClassCastException.
      return new ItemShippingSlotSpinnerBinding((LinearLayout) rootView, divider3, giftIcon,
          slotName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
