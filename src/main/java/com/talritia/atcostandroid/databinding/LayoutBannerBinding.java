/*
 * Wraps the layout_banner layout, a LinearLayout root holding a Slider with ID banner_slider. Both
 * inflate overloads pass the inflated root to bind, which confirms the slider exists before
 * constructing the binding and otherwise throws with the slider's resource name.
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
import com.talritia.atcostandroid.slider.Slider;

public final class LayoutBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Slider bannerSlider;

  private LayoutBannerBinding(@NonNull LinearLayout rootView, @NonNull Slider bannerSlider) {
    this.rootView = rootView;
    this.bannerSlider = bannerSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done separately below, and a
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_slider;
      // findViewById searches the root and its descendants, and assigning the result casts it to
      // Slider, so a view with this ID but another type throws ClassCastException instead of
      // reaching the null check.
      Slider bannerSlider = rootView.findViewById(id);
      if (bannerSlider == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, even though the
      // slider lookup has already succeeded.
      return new LayoutBannerBinding((LinearLayout) rootView, bannerSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
