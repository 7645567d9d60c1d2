/*
 * Binds the item_home_grid layout: a RelativeLayout root with an ImageView, iv_grid_item, and a
 * TextView, tv_grid_item. The inflate methods create the tree and pass it to bind. bind looks up
 * both views in that order and builds the holder only if both are present, otherwise it throws a
 * NullPointerException naming the first ID not found.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class ItemHomeGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGridItem;

  @NonNull
  public final TextView tvGridItem;

  private ItemHomeGridBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGridItem,
      @NonNull TextView tvGridItem) {
    this.rootView = rootView;
    this.ivGridItem = ivGridItem;
    this.tvGridItem = tvGridItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. parent only supplies layout-param context, and addView below
    // attaches when requested, failing with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_home_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGridBinding bind(@NonNull View rootView) {
    int id;
    // iv_grid_item is checked before tv_grid_item, so when both are missing the message names
    // iv_grid_item.
    missingId: {
      id = R.id.iv_grid_item;
      ImageView ivGridItem = rootView.findViewById(id);
      if (ivGridItem == null) {
        break missingId;
      }

      id = R.id.tv_grid_item;
      TextView tvGridItem = rootView.findViewById(id);
      if (tvGridItem == null) {
        break missingId;
      }

      // Runs only when both lookups succeeded; the cast throws a ClassCastException if the root is
      // not a RelativeLayout.
      return new ItemHomeGridBinding((RelativeLayout) rootView, ivGridItem, tvGridItem);
    }
    // For example, with iv_grid_item present and tv_grid_item absent, id is R.id.tv_grid_item. The
    // text then ends with a name of the form package:id/tv_grid_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
