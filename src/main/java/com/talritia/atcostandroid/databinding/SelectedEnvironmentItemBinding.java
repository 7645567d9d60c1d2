/*
 * Binds the selected_environment_item layout, a LinearLayout row with a text view, an image view,
 * a divider and an inner container. inflate inflates the layout and passes the root to bind. bind
 * finds each child by ID, stops at the first missing one, and builds an instance whose fields
 * never change. The root is also exposed as parentLl.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class SelectedEnvironmentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatTextView envNameTv;

  @NonNull
  public final LinearLayout nameContainer;

  /**
   * Same object as rootView; bind assigns the root here instead of finding a child.
   */
  @NonNull
  public final LinearLayout parentLl;

  @NonNull
  public final ImageView selectedIv;

  private SelectedEnvironmentItemBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDivider, @NonNull AppCompatTextView envNameTv,
      @NonNull LinearLayout nameContainer, @NonNull LinearLayout parentLl,
      @NonNull ImageView selectedIv) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.envNameTv = envNameTv;
    this.nameContainer = nameContainer;
    this.parentLl = parentLl;
    this.selectedIv = selectedIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedEnvironmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedEnvironmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added with addView, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.selected_environment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedEnvironmentItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks to the error path below, with id holding the ID it searched for.
    missingId: {
      id = R.id.bottom_divider;
      // Typed only as View, so any view type carrying this ID is accepted.
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.env_name_tv;
      AppCompatTextView envNameTv = rootView.findViewById(id);
      if (envNameTv == null) {
        break missingId;
      }

      id = R.id.name_container;
      LinearLayout nameContainer = rootView.findViewById(id);
      if (nameContainer == null) {
        break missingId;
      }

      // No lookup is made here: the root itself fills this slot, cast to LinearLayout, so this
      // step cannot fail on a missing ID.
      LinearLayout parentLl = (LinearLayout) rootView;

      id = R.id.selected_iv;
      ImageView selectedIv = rootView.findViewById(id);
      if (selectedIv == null) {
        break missingId;
      }

      return new SelectedEnvironmentItemBinding((LinearLayout) rootView, bottomDivider, envNameTv,
          nameContainer, parentLl, selectedIv);
    }
    // Turns the numeric ID into its resource name, for example one ending in selected_iv if that
    // image view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
