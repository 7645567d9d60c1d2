/*
 * Holds typed references to the content_choose_address_guest_user layout under a LinearLayout
 * root: a RecyclerView, a search EditText, a ProgressBar and two TextViews. inflate creates the
 * tree and bind resolves the five ids in order, handing them to the private constructor. The first
 * id that cannot be found is named in a NullPointerException, so a returned binding has all fields
 * set.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class ContentChooseAddressGuestUserBinding implements ViewBinding {
  /**
   * Unlike the other content bindings, whose roots are RelativeLayouts, this layout's root is a
   * LinearLayout, which is why getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView areaList;

  @NonNull
  public final EditText areaSearch;

  @NonNull
  public final TextView closeBt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView2;

  private ContentChooseAddressGuestUserBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView areaList, @NonNull EditText areaSearch, @NonNull TextView closeBt,
      @NonNull ProgressBar progressBar, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.areaList = areaList;
    this.areaSearch = areaSearch;
    this.closeBt = closeBt;
    this.progressBar = progressBar;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentChooseAddressGuestUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentChooseAddressGuestUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root; adding it to the parent
    // is done separately below.
    View root = inflater.inflate(R.layout.content_choose_address_guest_user, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentChooseAddressGuestUserBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.area_list;
      RecyclerView areaList = rootView.findViewById(id);
      if (areaList == null) {
        break missingId;
      }
      id = R.id.area_search;
      EditText areaSearch = rootView.findViewById(id);
      if (areaSearch == null) {
        break missingId;
      }
      id = R.id.close_bt;
      TextView closeBt = rootView.findViewById(id);
      if (closeBt == null) {
        break missingId;
      }
      // Looks up R.id.progressBar, a different id from the progress_bar used by the other content
      // bindings, so a view carrying the other id would not be found here.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }
      // The root is cast to LinearLayout; passing a root of another type throws ClassCastException
      // here.
      return new ContentChooseAddressGuestUserBinding((LinearLayout) rootView, areaList, areaSearch,
          closeBt, progressBar, textView2);
    }
    // Reached only after a break, with id holding the failed lookup's constant, so the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
