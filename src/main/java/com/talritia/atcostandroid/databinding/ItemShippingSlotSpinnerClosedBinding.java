/*
 * Wraps the item_shipping_slot_spinner_closed layout, a LinearLayout root holding a slot_name
 * TextView, so callers reach that view through a field instead of looking it up each time. Both
 * inflate overloads end in bind, which checks that the child exists before building the object, so
 * a returned binding never holds a null view.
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

public final class ItemShippingSlotSpinnerClosedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView slotName;

  private ItemShippingSlotSpinnerClosedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView slotName) {
    this.rootView = rootView;
    this.slotName = slotName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShippingSlotSpinnerClosedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShippingSlotSpinnerClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here, and attaching is done on the
    // next line; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_shipping_slot_spinner_closed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingSlotSpinnerClosedBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so breaking out of this block leaves the failing ID
    // for the error message below.
    missingId: {
      id = R.id.slot_name;
      TextView slotName = rootView.findViewById(id);
      if (slotName == null) {
        break missingId;
      }

      return new ItemShippingSlotSpinnerClosedBinding((LinearLayout) rootView, slotName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
