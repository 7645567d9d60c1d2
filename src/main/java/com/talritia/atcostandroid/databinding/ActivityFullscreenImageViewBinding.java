/*
 * Binds the activity_fullscreen_image_view layout, a LinearLayout root holding one ZoomageView, so
 * callers reach the zoomable image through imageView.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;
import com.jsibbold.zoomage.ZoomageView;

public final class ActivityFullscreenImageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZoomageView imageView;

  private ActivityFullscreenImageViewBinding(@NonNull LinearLayout rootView,
      @NonNull ZoomageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fullscreen_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenImageViewBinding bind(@NonNull View rootView) {
    // There is a single lookup, so any missing-view error from this method names the imageView id.
    int id;
    missingId: {
      id = R.id.imageView;
      ZoomageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast after the lookup. A root that is not a LinearLayout therefore throws
      // ClassCastException rather than the missing-view NullPointerException.
      return new ActivityFullscreenImageViewBinding((LinearLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
