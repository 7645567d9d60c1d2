/*
 * Binds the item_category_expandable_header_group layout, a LinearLayout root holding one
 * TextView, lblListHeader. inflate creates the tree, optionally adds it to a parent, and passes it
 * to bind. bind either returns the holder or throws a NullPointerException naming lblListHeader
 * when that view is absent.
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

public final class ItemCategoryExpandableHeaderGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblListHeader;

  private ItemCategoryExpandableHeaderGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblListHeader) {
    this.rootView = rootView;
    this.lblListHeader = lblListHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryExpandableHeaderGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryExpandableHeaderGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. parent, when given, only supplies layout params, and addView below
    // attaches on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_category_expandable_header_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryExpandableHeaderGroupBinding bind(@NonNull View rootView) {
    // With a single lookup, a break can only mean lblListHeader was absent, and id then names it.
    int id;
    missingId: {
      id = R.id.lblListHeader;
      TextView lblListHeader = rootView.findViewById(id);
      if (lblListHeader == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the tree's top view is not a LinearLayout.
      return new ItemCategoryExpandableHeaderGroupBinding((LinearLayout) rootView, lblListHeader);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/lblListHeader for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
