/*
 * Wraps the content_shipping_address layout, whose root is a RelativeLayout, and exposes fourteen
 * of its descendants as typed public fields: containers, the change-address and purchase-order
 * images, the comments field, a progress bar, the shipping-method list and six text views. Both
 * inflate overloads funnel into bind. bind resolves every child by id in a fixed order and either
 * builds the binding with all of them or throws, naming the first id it could not find. The fields
 * are final, so a binding stays tied to the single view tree it was bound to.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class ContentShippingAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final ImageView btnChangeAddress;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final EditText etComments;

  @NonNull
  public final ImageView ivPurchaseOrder;

  /**
   * Typed as RelativeLayout, so bind succeeds only when the view with id ll_cart_bar is a
   * RelativeLayout; any other widget type fails the assignment from findViewById with a
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout llCartBar;

  @NonNull
  public final ProgressBar pbLogin;

  @NonNull
  public final TextView shippingAddressTxt;

  @NonNull
  public final TextView shippingMethodTxt;

  /**
   * The binding only holds this RecyclerView; nothing here sets an adapter or layout manager, so
   * the caller has to supply both before it shows rows.
   */
  @NonNull
  public final RecyclerView shippingMethodsList;

  @NonNull
  public final TextView tvAddress1;

  @NonNull
  public final TextView tvCartItemCount;

  @NonNull
  public final TextView tvConfirmOrder;

  @NonNull
  public final TextView tvContinueShopping;

  private ContentShippingAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addressLayout, @NonNull ImageView btnChangeAddress,
      @NonNull LinearLayout buttonLayout, @NonNull EditText etComments,
      @NonNull ImageView ivPurchaseOrder, @NonNull RelativeLayout llCartBar,
      @NonNull ProgressBar pbLogin, @NonNull TextView shippingAddressTxt,
      @NonNull TextView shippingMethodTxt, @NonNull RecyclerView shippingMethodsList,
      @NonNull TextView tvAddress1, @NonNull TextView tvCartItemCount,
      @NonNull TextView tvConfirmOrder, @NonNull TextView tvContinueShopping) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.btnChangeAddress = btnChangeAddress;
    this.buttonLayout = buttonLayout;
    this.etComments = etComments;
    this.ivPurchaseOrder = ivPurchaseOrder;
    this.llCartBar = llCartBar;
    this.pbLogin = pbLogin;
    this.shippingAddressTxt = shippingAddressTxt;
    this.shippingMethodTxt = shippingMethodTxt;
    this.shippingMethodsList = shippingMethodsList;
    this.tvAddress1 = tvAddress1;
    this.tvCartItemCount = tvCartItemCount;
    this.tvConfirmOrder = tvConfirmOrder;
    this.tvContinueShopping = tvContinueShopping;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root gets no layout parameters from any container;
    // the caller adds it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout parameters, because the third argument
    // is always false; the addView call below does the attaching, so passing true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.content_shipping_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentShippingAddressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and keeps its id for the error message.
    int id;
    // Each lookup runs only if all earlier ones found their view, so the reported id is the
    // earliest missing one in this order: with both et_comments and tv_address1 absent, the
    // message names et_comments and tv_address1 is never looked up.
    missingId: {
      id = R.id.address_layout;
      LinearLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.btn_change_address;
      ImageView btnChangeAddress = rootView.findViewById(id);
      if (btnChangeAddress == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.et_comments;
      EditText etComments = rootView.findViewById(id);
      if (etComments == null) {
        break missingId;
      }

      id = R.id.iv_purchase_order;
      ImageView ivPurchaseOrder = rootView.findViewById(id);
      if (ivPurchaseOrder == null) {
        break missingId;
      }

      id = R.id.ll_cart_bar;
      RelativeLayout llCartBar = rootView.findViewById(id);
      if (llCartBar == null) {
        break missingId;
      }

      id = R.id.pb_login;
      ProgressBar pbLogin = rootView.findViewById(id);
      if (pbLogin == null) {
        break missingId;
      }

      id = R.id.shipping_address_txt;
      TextView shippingAddressTxt = rootView.findViewById(id);
      if (shippingAddressTxt == null) {
        break missingId;
      }

      id = R.id.shipping_method_txt;
      TextView shippingMethodTxt = rootView.findViewById(id);
      if (shippingMethodTxt == null) {
        break missingId;
      }

      id = R.id.shipping_methods_list;
      RecyclerView shippingMethodsList = rootView.findViewById(id);
      if (shippingMethodsList == null) {
        break missingId;
      }

      id = R.id.tv_address1;
      TextView tvAddress1 = rootView.findViewById(id);
      if (tvAddress1 == null) {
        break missingId;
      }

      id = R.id.tv_cart_item_count;
      TextView tvCartItemCount = rootView.findViewById(id);
      if (tvCartItemCount == null) {
        break missingId;
      }

      id = R.id.tv_confirm_order;
      TextView tvConfirmOrder = rootView.findViewById(id);
      if (tvConfirmOrder == null) {
        break missingId;
      }

      id = R.id.tv_continue_shopping;
      TextView tvContinueShopping = rootView.findViewById(id);
      if (tvContinueShopping == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view, which is what lets every field be
      // declared NonNull.
      return new ContentShippingAddressBinding((RelativeLayout) rootView, addressLayout,
          btnChangeAddress, buttonLayout, etComments, ivPurchaseOrder, llCartBar, pbLogin,
          shippingAddressTxt, shippingMethodTxt, shippingMethodsList, tvAddress1, tvCartItemCount,
          tvConfirmOrder, tvContinueShopping);
    }
    // The resource name carries the package and type, so a layout lacking tv_confirm_order fails
    // with a message ending in id/tv_confirm_order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
