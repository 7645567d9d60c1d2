/*
 * Holds typed references to the twenty child views of the content_cart_product_list layout under
 * its RelativeLayout root. These include a RecyclerView, a ProgressBar, two CardViews, an
 * ImageView, several LinearLayouts and TextViews for counts, totals, savings and the address.
 * inflate builds the tree and bind resolves every id in a fixed order, passing the results to the
 * private constructor in one step. Any id not found ends bind with a NullPointerException naming
 * it, so a returned binding never holds a null field.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class ContentCartProductListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final CardView changeAddressView;

  @NonNull
  public final ImageView editBtn;

  @NonNull
  public final LinearLayout freeDeliveryMessageContainerCart;

  @NonNull
  public final LinearLayout lvCartIcon;

  /**
   * Declared as a RelativeLayout and found by its own id, separate from the private rootView field
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout lvCartMain;

  @NonNull
  public final CardView lvYourSavings;

  @NonNull
  public final TextView messageTvCart;

  @NonNull
  public final TextView noOutput;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only the RecyclerView view itself is bound; its adapter and layout manager are not set here
   * and must be supplied by the caller.
   */
  @NonNull
  public final RecyclerView rvProductList;

  @NonNull
  public final TextView savingsText;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCartItemCount;

  @NonNull
  public final TextView tvCartTotalAmount;

  @NonNull
  public final TextView tvContinueShopping;

  @NonNull
  public final TextView tvMemDiscText;

  @NonNull
  public final TextView tvPlaceOrder;

  /**
   * The argument order must match the call in bind exactly. Several parameters share a type, for
   * example eleven are TextViews, so swapping two of them would still compile but wire the wrong
   * views to the fields.
   */
  private ContentCartProductListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout buttonLayout,
      @NonNull CardView changeAddressView, @NonNull ImageView editBtn,
      @NonNull LinearLayout freeDeliveryMessageContainerCart, @NonNull LinearLayout lvCartIcon,
      @NonNull RelativeLayout lvCartMain, @NonNull CardView lvYourSavings,
      @NonNull TextView messageTvCart, @NonNull TextView noOutput, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvProductList, @NonNull TextView savingsText,
      @NonNull TextView tvAddress, @NonNull TextView tvCartItemCount,
      @NonNull TextView tvCartTotalAmount, @NonNull TextView tvContinueShopping,
      @NonNull TextView tvMemDiscText, @NonNull TextView tvPlaceOrder) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.buttonLayout = buttonLayout;
    this.changeAddressView = changeAddressView;
    this.editBtn = editBtn;
    this.freeDeliveryMessageContainerCart = freeDeliveryMessageContainerCart;
    this.lvCartIcon = lvCartIcon;
    this.lvCartMain = lvCartMain;
    this.lvYourSavings = lvYourSavings;
    this.messageTvCart = messageTvCart;
    this.noOutput = noOutput;
    this.progressBar = progressBar;
    this.rvProductList = rvProductList;
    this.savingsText = savingsText;
    this.tvAddress = tvAddress;
    this.tvCartItemCount = tvCartItemCount;
    this.tvCartTotalAmount = tvCartTotalAmount;
    this.tvContinueShopping = tvContinueShopping;
    this.tvMemDiscText = tvMemDiscText;
    this.tvPlaceOrder = tvPlaceOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCartProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCartProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root, which bind needs
    // in order to cast it to RelativeLayout; with true the inflater would return the parent
    // instead.
    View root = inflater.inflate(R.layout.content_cart_product_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here, after
      // inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCartProductListBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by name.
    int id;
    // Each failed check breaks out of this block to the throw that follows it; the successful path
    // leaves only through the return.
    missingId: {
      id = R.id.bottom_layout;
      // findViewById is generic, so its result is cast to the declared local type; a view of
      // another class carrying this id would throw ClassCastException here rather than reach the
      // null check.
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }
      id = R.id.button_layout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }
      // The R.id constants are shared across layouts, so this id and several others here resolve
      // to the same ints used by the choose-address binding; each binding searches only its own
      // root.
      id = R.id.changeAddressView;
      CardView changeAddressView = rootView.findViewById(id);
      if (changeAddressView == null) {
        break missingId;
      }
      id = R.id.edit_btn;
      ImageView editBtn = rootView.findViewById(id);
      if (editBtn == null) {
        break missingId;
      }
      id = R.id.free_delivery_message_container_cart;
      LinearLayout freeDeliveryMessageContainerCart = rootView.findViewById(id);
      if (freeDeliveryMessageContainerCart == null) {
        break missingId;
      }
      id = R.id.lv_cart_icon;
      LinearLayout lvCartIcon = rootView.findViewById(id);
      if (lvCartIcon == null) {
        break missingId;
      }
      id = R.id.lv_cart_main;
      RelativeLayout lvCartMain = rootView.findViewById(id);
      if (lvCartMain == null) {
        break missingId;
      }
      id = R.id.lv_your_savings;
      CardView lvYourSavings = rootView.findViewById(id);
      if (lvYourSavings == null) {
        break missingId;
      }
      id = R.id.message_tv_cart;
      TextView messageTvCart = rootView.findViewById(id);
      if (messageTvCart == null) {
        break missingId;
      }
      id = R.id.no_output;
      TextView noOutput = rootView.findViewById(id);
      if (noOutput == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      // Lookups run in declaration order. If both rv_product_list and tv_place_order were missing,
      // the message would name rv_product_list, because it is checked first.
      id = R.id.rv_product_list;
      RecyclerView rvProductList = rootView.findViewById(id);
      if (rvProductList == null) {
        break missingId;
      }
      id = R.id.savings_text;
      TextView savingsText = rootView.findViewById(id);
      if (savingsText == null) {
        break missingId;
      }
      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }
      id = R.id.tv_cart_item_count;
      TextView tvCartItemCount = rootView.findViewById(id);
      if (tvCartItemCount == null) {
        break missingId;
      }
      id = R.id.tv_cart_total_amount;
      TextView tvCartTotalAmount = rootView.findViewById(id);
      if (tvCartTotalAmount == null) {
        break missingId;
      }
      id = R.id.tv_continue_shopping;
      TextView tvContinueShopping = rootView.findViewById(id);
      if (tvContinueShopping == null) {
        break missingId;
      }
      id = R.id.tv_mem_disc_text;
      TextView tvMemDiscText = rootView.findViewById(id);
      if (tvMemDiscText == null) {
        break missingId;
      }
      id = R.id.tv_place_order;
      TextView tvPlaceOrder = rootView.findViewById(id);
      if (tvPlaceOrder == null) {
        break missingId;
      }
      // The root is cast to RelativeLayout, so passing the root of a layout with a different
      // top-level type throws ClassCastException here, after all child lookups have succeeded.
      return new ContentCartProductListBinding((RelativeLayout) rootView, bottomLayout, buttonLayout,
          changeAddressView, editBtn, freeDeliveryMessageContainerCart, lvCartIcon, lvCartMain,
          lvYourSavings, messageTvCart, noOutput, progressBar, rvProductList, savingsText, tvAddress,
          tvCartItemCount, tvCartTotalAmount, tvContinueShopping, tvMemDiscText, tvPlaceOrder);
    }
    // id still holds the constant of the failed lookup, so the exception names exactly that view,
    // for example id/tv_place_order when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
