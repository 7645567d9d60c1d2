/*
 * Binds a small notification banner layout made of a LinearLayout root and one TextView. inflate
 * builds R.layout.content_inapp_notification and passes it to bind. bind looks up the text view,
 * reuses the root for the layout field, and throws when the text view is absent.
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

public final class ContentInappNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inappNotification;

  /**
   * Same object as rootView; bind fills it from the root instead of a lookup.
   */
  @NonNull
  public final LinearLayout inappNotificationLayout;

  private ContentInappNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView inappNotification, @NonNull LinearLayout inappNotificationLayout) {
    this.rootView = rootView;
    this.inappNotification = inappNotification;
    this.inappNotificationLayout = inappNotificationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentInappNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentInappNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is left to addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.content_inapp_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentInappNotificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.inapp_notification;
      TextView inappNotification = rootView.findViewById(id);
      if (inappNotification == null) {
        break missingId;
      }

      // Needs no null check because it is the root passed in, though the cast requires that root
      // to be a LinearLayout.
      LinearLayout inappNotificationLayout = (LinearLayout) rootView;

      return new ContentInappNotificationBinding((LinearLayout) rootView, inappNotification,
          inappNotificationLayout);
    }
    // id can only hold R.id.inapp_notification here, the single lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
