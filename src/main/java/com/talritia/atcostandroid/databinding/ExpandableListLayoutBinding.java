/*
 * Wraps the expandable_list_layout layout, whose root LinearLayout is itself the only exposed
 * view, so rootView and expLayout point to the same object. bind does no id lookup; it only
 * rejects a null root and casts it.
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

public final class ExpandableListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout expLayout;

  private ExpandableListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout expLayout) {
    this.rootView = rootView;
    this.expLayout = expLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expandable_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableListLayoutBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null argument at runtime, so this check names it before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    LinearLayout expLayout = (LinearLayout) rootView;

    return new ExpandableListLayoutBinding((LinearLayout) rootView, expLayout);
  }
}
