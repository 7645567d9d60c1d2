/*
 * Binds the item_category_expandable_list layout, a LinearLayout root with one TextView child,
 * lblListItem. Both inflate methods funnel into bind. bind wraps the tree when lblListItem is
 * present and otherwise throws a NullPointerException naming that ID.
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

public final class ItemCategoryExpandableListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblListItem;

  private ItemCategoryExpandableListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblListItem) {
    this.rootView = rootView;
    this.lblListItem = lblListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryExpandableListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container-derived layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryExpandableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A non-null parent only shapes layout params, and attaching
    // happens below only if requested, when parent must not be null.
    View root = inflater.inflate(R.layout.item_category_expandable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryExpandableListBinding bind(@NonNull View rootView) {
    // Only one ID is looked up, so the break path always refers to lblListItem.
    int id;
    missingId: {
      id = R.id.lblListItem;
      TextView lblListItem = rootView.findViewById(id);
      if (lblListItem == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout, or if lblListItem's view is
      // not a TextView, the latter at the assignment above.
      return new ItemCategoryExpandableListBinding((LinearLayout) rootView, lblListItem);
    }
    // Turns the stored ID into its resource name, of the form package:id/lblListItem, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
