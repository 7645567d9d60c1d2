/*
 * Binds the item_choose_address layout, whose root is a CardView holding two TextViews,
 * address_textview and default_button. The inflate overloads build the tree and pass it to bind.
 * bind looks up both views in that order and returns the holder only if both exist, otherwise it
 * throws naming the first one missing. getRoot hands back the CardView.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class ItemChooseAddressBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView addressTextview;

  /**
   * Typed as TextView, so any TextView subclass under default_button, such as a Button, is
   * accepted.
   */
  @NonNull
  public final TextView defaultButton;

  private ItemChooseAddressBinding(@NonNull CardView rootView, @NonNull TextView addressTextview,
      @NonNull TextView defaultButton) {
    this.rootView = rootView;
    this.addressTextview = addressTextview;
    this.defaultButton = defaultButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. parent only guides layout params, and addView below attaches
    // when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_choose_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseAddressBinding bind(@NonNull View rootView) {
    int id;
    // address_textview is checked before default_button, so if both are missing the message names
    // address_textview.
    missingId: {
      id = R.id.address_textview;
      TextView addressTextview = rootView.findViewById(id);
      if (addressTextview == null) {
        break missingId;
      }

      id = R.id.default_button;
      TextView defaultButton = rootView.findViewById(id);
      if (defaultButton == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a CardView throws a
      // ClassCastException here.
      return new ItemChooseAddressBinding((CardView) rootView, addressTextview, defaultButton);
    }
    // For example, if only default_button is absent, id is R.id.default_button and the message
    // ends with a name of the form package:id/default_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
