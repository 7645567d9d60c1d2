/*
 * Wraps the layout_search layout, a RelativeLayout root holding a search button image and a search
 * text view. bind looks up the button, takes the root as the container, then looks up the text,
 * throwing with the missing view's resource name if either child is absent; both inflate overloads
 * end in bind.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class LayoutSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final TextView searchText;

  private LayoutSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView searchButton,
      @NonNull RelativeLayout searchContainer, @NonNull TextView searchText) {
    this.rootView = rootView;
    this.searchButton = searchButton;
    this.searchContainer = searchContainer;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView below does it when requested, and attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_button;
      ImageView searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      // The root layout doubles as the search container.
      RelativeLayout searchContainer = (RelativeLayout) rootView;

      // If the root is not a RelativeLayout, the cast above has already thrown ClassCastException,
      // so that failure shows as a cast error before search_text is ever looked up.
      id = R.id.search_text;
      TextView searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      // searchContainer and getRoot return the same object, so a change made through either one
      // affects the single root view.
      return new LayoutSearchBinding((RelativeLayout) rootView, searchButton, searchContainer,
          searchText);
    }
    // id holds whichever of search_button or search_text failed, and the message carries its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
