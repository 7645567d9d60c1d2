/*
 * Holds typed references to the views of the app_bar_base layout: a LinearLayout root containing a
 * Toolbar, an AppCompatSpinner, two FrameLayouts, an address row and several TextViews. Both
 * inflate overloads build the view tree and pass its root to bind. bind finds each child once by
 * id and hands them all to the private constructor, so callers read fields instead of repeating
 * lookups. If any id is absent, bind throws before an instance exists, so every field of a
 * returned binding is non-null.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class AppBarBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView addressTextview;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final AppCompatSpinner spinnerCategory;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitleToolbar;

  /**
   * Private, so bind is the only way to obtain an instance and the null checks there cannot be
   * bypassed.
   */
  private AppBarBaseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addressLayout,
      @NonNull TextView addressTextview, @NonNull FrameLayout mainContainer,
      @NonNull FrameLayout searchContainer, @NonNull AppCompatSpinner spinnerCategory,
      @NonNull TextView textView6, @NonNull Toolbar toolbar, @NonNull TextView tvTitleToolbar) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.addressTextview = addressTextview;
    this.mainContainer = mainContainer;
    this.searchContainer = searchContainer;
    this.spinnerCategory = spinnerCategory;
    this.textView6 = textView6;
    this.toolbar = toolbar;
    this.tvTitleToolbar = tvTitleToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until the
    // caller attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams from it; attachToRoot stays
    // false because with true inflate returns the parent, and bind must receive the layout's own
    // root.
    View root = inflater.inflate(R.layout.app_bar_base, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true requires a non-null parent, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarBaseBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by name.
    int id;
    // A break from this block skips the return and falls through to the throw below, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.address_layout;
      LinearLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }
      id = R.id.address_textview;
      TextView addressTextview = rootView.findViewById(id);
      if (addressTextview == null) {
        break missingId;
      }
      id = R.id.main_container;
      FrameLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }
      id = R.id.search_container;
      FrameLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }
      id = R.id.spinner_category;
      AppCompatSpinner spinnerCategory = rootView.findViewById(id);
      if (spinnerCategory == null) {
        break missingId;
      }
      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.tv_title_toolbar;
      TextView tvTitleToolbar = rootView.findViewById(id);
      if (tvTitleToolbar == null) {
        break missingId;
      }
      // The cast throws ClassCastException if bind is given a view whose root is not a
      // LinearLayout, for example the root of a different layout.
      return new AppBarBaseBinding((LinearLayout) rootView, addressLayout, addressTextview,
          mainContainer, searchContainer, spinnerCategory, textView6, toolbar, tvTitleToolbar);
    }
    // getResourceName turns the failing int id back into package:type/entry form, so a missing
    // toolbar produces a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
