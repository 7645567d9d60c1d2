/*
 * Gives typed access to the four views of a notification list item, whose root is a CardView.
 * inflate creates the layout and calls bind, which finds each view by id and throws if one is
 * missing. Once built, the binding holds only final references and exposes the root through
 * getRoot.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class ItemNotificationListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView notificationBody;

  @NonNull
  public final TextView notificationDate;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final TextView notificationTitle;

  /**
   * Private; bind constructs it only after finding all four views, so no field is null.
   */
  private ItemNotificationListBinding(@NonNull CardView rootView,
      @NonNull TextView notificationBody, @NonNull TextView notificationDate,
      @NonNull ImageView notificationImage, @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.notificationBody = notificationBody;
    this.notificationDate = notificationDate;
    this.notificationImage = notificationImage;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, because attachment is false here; a true flag
    // then needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.item_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Because id is set before each search, a break leaves it at the missing view; for example, if
    // notification_date is absent, the body lookup succeeds first and the exception names
    // R.id.notification_date.
    missingId: {
      id = R.id.notification_body;
      TextView notificationBody = rootView.findViewById(id);
      if (notificationBody == null) {
        break missingId;
      }

      id = R.id.notification_date;
      TextView notificationDate = rootView.findViewById(id);
      if (notificationDate == null) {
        break missingId;
      }

      id = R.id.notification_image;
      ImageView notificationImage = rootView.findViewById(id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = rootView.findViewById(id);
      if (notificationTitle == null) {
        break missingId;
      }

      // The root is cast to CardView, so bind on a view of another root type throws
      // ClassCastException here.
      return new ItemNotificationListBinding((CardView) rootView, notificationBody, notificationDate,
          notificationImage, notificationTitle);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
