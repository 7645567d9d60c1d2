/*
 * Binds the search_toolbar layout: a LinearLayout root holding a back image, an editable text
 * field, a clear image, their container and a Toolbar. inflate inflates the layout and passes the
 * root to bind, which finds each child by ID and builds an instance whose fields never change.
 * bind also works on a view inflated elsewhere. The root is exposed twice, through getRoot and
 * through the parentLayoutContact field.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class SearchToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Refers to the same LinearLayout object as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout parentLayoutContact;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final Toolbar toolbar;

  private SearchToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout parentLayoutContact, @NonNull ImageView searchClear,
      @NonNull LinearLayout searchContainer, @NonNull EditText searchView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.parentLayoutContact = parentLayoutContact;
    this.searchClear = searchClear;
    this.searchContainer = searchContainer;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.search_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any null lookup breaks out of this block and skips the return, with id left on the ID that
    // failed.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // No lookup is made here because the root itself fills this slot. This step can never be the
      // missing one, but the cast needs the root to be a LinearLayout.
      LinearLayout parentLayoutContact = (LinearLayout) rootView;

      id = R.id.search_clear;
      ImageView searchClear = rootView.findViewById(id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.search_container;
      LinearLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_view;
      EditText searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new SearchToolbarBinding((LinearLayout) rootView, back, parentLayoutContact, searchClear,
          searchContainer, searchView, toolbar);
    }
    // The ID is turned into its resource name for the message, for example one ending in
    // search_view when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
