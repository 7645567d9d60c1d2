/*
 * Binds the user_item_dialog layout, a LinearLayout holding three text views and a divider view.
 * inflate inflates the layout and passes its root to bind. bind finds each child by ID in a fixed
 * order and builds the instance, or throws naming the first ID not found. Fields are assigned once
 * in the private constructor.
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

public final class UserItemDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so no particular widget type is required for it.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final TextView registrationDate;

  @NonNull
  public final TextView totalRewardEarn;

  @NonNull
  public final TextView userName;

  private UserItemDialogBinding(@NonNull LinearLayout rootView, @NonNull View divider2,
      @NonNull TextView registrationDate, @NonNull TextView totalRewardEarn,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.registrationDate = registrationDate;
    this.totalRewardEarn = totalRewardEarn;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the root is added through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_item_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block skips the return and leaves id set to the lookup that returned
    // null.
    missingId: {
      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.registrationDate;
      TextView registrationDate = rootView.findViewById(id);
      if (registrationDate == null) {
        break missingId;
      }

      id = R.id.totalRewardEarn;
      TextView totalRewardEarn = rootView.findViewById(id);
      if (totalRewardEarn == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new UserItemDialogBinding((LinearLayout) rootView, divider2, registrationDate,
          totalRewardEarn, userName);
    }
    // For example, if userName is absent, the message ends with the resource name for the userName
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
