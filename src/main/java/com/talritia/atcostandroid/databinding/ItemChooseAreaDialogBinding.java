/*
 * Binds the item_choose_area_dialog layout: a LinearLayout root with a TextView, area_name, and a
 * view, divider2. inflate creates the tree and delegates to bind. bind checks area_name, then
 * divider2, and either returns the holder or throws naming the first missing ID.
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

public final class ItemChooseAreaDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areaName;

  /**
   * Typed as plain View, so any view class under divider2 satisfies the lookup and no
   * ClassCastException can arise for it.
   */
  @NonNull
  public final View divider2;

  private ItemChooseAreaDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView areaName,
      @NonNull View divider2) {
    this.rootView = rootView;
    this.areaName = areaName;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseAreaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is inflated without container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseAreaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. parent only informs layout params, and addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_choose_area_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseAreaDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run area_name first; a null for either breaks to the throw with id still set to
    // the failing ID.
    missingId: {
      id = R.id.area_name;
      TextView areaName = rootView.findViewById(id);
      if (areaName == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      // Runs only when both views were found; the root cast fails with a ClassCastException if the
      // top view is not a LinearLayout.
      return new ItemChooseAreaDialogBinding((LinearLayout) rootView, areaName, divider2);
    }
    // If area_name exists but divider2 does not, the message ends with a name of the form
    // package:id/divider2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
