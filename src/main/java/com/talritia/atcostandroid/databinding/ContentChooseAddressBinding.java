/*
 * Holds typed references to the content_choose_address layout under its RelativeLayout root: a
 * ListView, a ProgressBar, a CardView, two LinearLayouts and five TextViews. inflate produces the
 * tree and bind resolves the ten ids in a fixed order before calling the private constructor. A
 * missing id stops bind with a NullPointerException naming that id, so a returned binding has all
 * fields non-null. Several ids, such as bottom_layout, changeAddressView and tv_address, are the
 * same constants the cart binding looks up, but each lookup is confined to this layout's tree.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class ContentChooseAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final CardView changeAddressView;

  @NonNull
  public final TextView headerDefault;

  /**
   * A plain ListView rather than a RecyclerView; its adapter is not set here and must be supplied
   * by the caller.
   */
  @NonNull
  public final ListView listview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContinueShopping;

  @NonNull
  public final TextView tvNewAddress;

  /**
   * Parameters follow the lookup order in bind; five of them are TextViews, so a mismatch there
   * would compile but bind the wrong views.
   */
  private ContentChooseAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout buttonLayout,
      @NonNull CardView changeAddressView, @NonNull TextView headerDefault,
      @NonNull ListView listview, @NonNull ProgressBar progressBar, @NonNull TextView title,
      @NonNull TextView tvAddress, @NonNull TextView tvContinueShopping,
      @NonNull TextView tvNewAddress) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.buttonLayout = buttonLayout;
    this.changeAddressView = changeAddressView;
    this.headerDefault = headerDefault;
    this.listview = listview;
    this.progressBar = progressBar;
    this.title = title;
    this.tvAddress = tvAddress;
    this.tvContinueShopping = tvContinueShopping;
    this.tvNewAddress = tvNewAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives this layout's root and not the parent that
    // inflate would return with true.
    View root = inflater.inflate(R.layout.content_choose_address, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentChooseAddressBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Views are found anywhere beneath rootView, not only among its direct children, because
      // findViewById searches the whole subtree.
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }
      id = R.id.button_layout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }
      id = R.id.changeAddressView;
      CardView changeAddressView = rootView.findViewById(id);
      if (changeAddressView == null) {
        break missingId;
      }
      id = R.id.headerDefault;
      TextView headerDefault = rootView.findViewById(id);
      if (headerDefault == null) {
        break missingId;
      }
      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      // The id named title is looked up like any other child; a view of another class with this id
      // throws ClassCastException on assignment.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }
      id = R.id.tv_continue_shopping;
      TextView tvContinueShopping = rootView.findViewById(id);
      if (tvContinueShopping == null) {
        break missingId;
      }
      id = R.id.tv_new_address;
      TextView tvNewAddress = rootView.findViewById(id);
      if (tvNewAddress == null) {
        break missingId;
      }
      // The cast requires the top-level view to be a RelativeLayout; binding a view of another
      // type fails here, after all ten lookups have succeeded.
      return new ContentChooseAddressBinding((RelativeLayout) rootView, bottomLayout, buttonLayout,
          changeAddressView, headerDefault, listview, progressBar, title, tvAddress,
          tvContinueShopping, tvNewAddress);
    }
    // id is assigned before each lookup, so at this point it holds the constant of the failed one.
    // For example, a layout without tv_new_address yields a message ending in id/tv_new_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
