/*
 * Turns the order-detail layout into one object that holds 29 typed references to its child views,
 * with a RelativeLayout as the root. The two inflate methods build the view tree from
 * R.layout.content_order_detail and pass it to bind. bind can also take a tree that was inflated
 * elsewhere. It looks up each child by id in a fixed order and builds the binding only when all of
 * them are found. If any one is absent, bind throws instead of returning a partial object. The
 * fields are final and are set once, so callers read and change the views directly through them.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

/**
 * An instance exists only after bind has found every listed view, so none of the public fields is
 * ever null once you hold a binding.
 */
public final class ContentOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it with its narrower RelativeLayout
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final RadioButton codPay;

  @NonNull
  public final EditText etComments;

  @NonNull
  public final LinearLayout layoutPaymentMode;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RadioButton onlinePay;

  @NonNull
  public final RadioGroup paymentRadioGroup;

  @NonNull
  public final ProgressBar pbLogin;

  @NonNull
  public final AppCompatSpinner spinnerDd;

  @NonNull
  public final AppCompatSpinner spinnerDeliverySlot;

  @NonNull
  public final AppCompatSpinner spinnerMmm;

  @NonNull
  public final AppCompatSpinner spinnerYyyy;

  /**
   * Declared as plain View, so any widget type with this id passes the lookup. Code that needs it
   * as a TextView must cast it itself.
   */
  @NonNull
  public final View tvAddAddress;

  @NonNull
  public final TextView tvAddress1;

  @NonNull
  public final TextView tvAddress2;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvConfirmOrder;

  @NonNull
  public final TextView tvDeliveryCharges;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMemDisc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPincode;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvStoreCredit;

  @NonNull
  public final TextView tvTelephone;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalItems;

  /**
   * view and view3 are plain View as well, so their lookups accept any widget type.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view3;

  private ContentOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull RadioButton codPay,
      @NonNull EditText etComments, @NonNull LinearLayout layoutPaymentMode,
      @NonNull LinearLayout linearLayout, @NonNull RadioButton onlinePay,
      @NonNull RadioGroup paymentRadioGroup, @NonNull ProgressBar pbLogin,
      @NonNull AppCompatSpinner spinnerDd, @NonNull AppCompatSpinner spinnerDeliverySlot,
      @NonNull AppCompatSpinner spinnerMmm, @NonNull AppCompatSpinner spinnerYyyy,
      @NonNull View tvAddAddress, @NonNull TextView tvAddress1, @NonNull TextView tvAddress2,
      @NonNull TextView tvCity, @NonNull TextView tvConfirmOrder,
      @NonNull TextView tvDeliveryCharges, @NonNull TextView tvEmail, @NonNull TextView tvMemDisc,
      @NonNull TextView tvName, @NonNull TextView tvPincode, @NonNull TextView tvSelectDate,
      @NonNull TextView tvStoreCredit, @NonNull TextView tvTelephone, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalItems, @NonNull View view, @NonNull View view3) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.codPay = codPay;
    this.etComments = etComments;
    this.layoutPaymentMode = layoutPaymentMode;
    this.linearLayout = linearLayout;
    this.onlinePay = onlinePay;
    this.paymentRadioGroup = paymentRadioGroup;
    this.pbLogin = pbLogin;
    this.spinnerDd = spinnerDd;
    this.spinnerDeliverySlot = spinnerDeliverySlot;
    this.spinnerMmm = spinnerMmm;
    this.spinnerYyyy = spinnerYyyy;
    this.tvAddAddress = tvAddAddress;
    this.tvAddress1 = tvAddress1;
    this.tvAddress2 = tvAddress2;
    this.tvCity = tvCity;
    this.tvConfirmOrder = tvConfirmOrder;
    this.tvDeliveryCharges = tvDeliveryCharges;
    this.tvEmail = tvEmail;
    this.tvMemDisc = tvMemDisc;
    this.tvName = tvName;
    this.tvPincode = tvPincode;
    this.tvSelectDate = tvSelectDate;
    this.tvStoreCredit = tvStoreCredit;
    this.tvTelephone = tvTelephone;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalItems = tvTotalItems;
    this.view = view;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that bind received, not a copy or a lookup result.
    return rootView;
  }

  @NonNull
  public static ContentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the tree comes back detached. LayoutInflater then has no parent to build
    // layout params from, so the root's layout_ attributes in the XML are not applied and the
    // caller supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can produce the root's layout params. The root is attached
    // by hand below, which is why attachToRoot stays false here. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.content_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated tree in the same way as a tree supplied by the caller.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so a view nested at any depth is
   * found.
   */
  @NonNull
  public static ContentOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step writes id before the lookup, so after a break id names the view that failed. The
      // order of the steps decides which id is reported. For example, if both cod_pay and tv_city
      // are absent, the message names cod_pay, because that lookup runs first.
      id = R.id.button_layout;
      // The generic findViewById infers RelativeLayout from the assignment. A view of some other
      // type with this id throws ClassCastException here and never reaches the missing-id path.
      RelativeLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cod_pay;
      RadioButton codPay = rootView.findViewById(id);
      if (codPay == null) {
        break missingId;
      }

      id = R.id.et_comments;
      EditText etComments = rootView.findViewById(id);
      if (etComments == null) {
        break missingId;
      }

      id = R.id.layout_payment_mode;
      LinearLayout layoutPaymentMode = rootView.findViewById(id);
      if (layoutPaymentMode == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.online_pay;
      RadioButton onlinePay = rootView.findViewById(id);
      if (onlinePay == null) {
        break missingId;
      }

      id = R.id.payment_radio_group;
      RadioGroup paymentRadioGroup = rootView.findViewById(id);
      if (paymentRadioGroup == null) {
        break missingId;
      }

      id = R.id.pb_login;
      ProgressBar pbLogin = rootView.findViewById(id);
      if (pbLogin == null) {
        break missingId;
      }

      id = R.id.spinner_dd;
      AppCompatSpinner spinnerDd = rootView.findViewById(id);
      if (spinnerDd == null) {
        break missingId;
      }

      id = R.id.spinner_delivery_slot;
      AppCompatSpinner spinnerDeliverySlot = rootView.findViewById(id);
      if (spinnerDeliverySlot == null) {
        break missingId;
      }

      id = R.id.spinner_mmm;
      AppCompatSpinner spinnerMmm = rootView.findViewById(id);
      if (spinnerMmm == null) {
        break missingId;
      }

      id = R.id.spinner_yyyy;
      AppCompatSpinner spinnerYyyy = rootView.findViewById(id);
      if (spinnerYyyy == null) {
        break missingId;
      }

      id = R.id.tv_add_address;
      View tvAddAddress = rootView.findViewById(id);
      if (tvAddAddress == null) {
        break missingId;
      }

      id = R.id.tv_address1;
      TextView tvAddress1 = rootView.findViewById(id);
      if (tvAddress1 == null) {
        break missingId;
      }

      id = R.id.tv_address2;
      TextView tvAddress2 = rootView.findViewById(id);
      if (tvAddress2 == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_confirm_order;
      TextView tvConfirmOrder = rootView.findViewById(id);
      if (tvConfirmOrder == null) {
        break missingId;
      }

      id = R.id.tv_delivery_charges;
      TextView tvDeliveryCharges = rootView.findViewById(id);
      if (tvDeliveryCharges == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_mem_disc;
      TextView tvMemDisc = rootView.findViewById(id);
      if (tvMemDisc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pincode;
      TextView tvPincode = rootView.findViewById(id);
      if (tvPincode == null) {
        break missingId;
      }

      id = R.id.tv_select_date;
      TextView tvSelectDate = rootView.findViewById(id);
      if (tvSelectDate == null) {
        break missingId;
      }

      id = R.id.tv_store_credit;
      TextView tvStoreCredit = rootView.findViewById(id);
      if (tvStoreCredit == null) {
        break missingId;
      }

      id = R.id.tv_telephone;
      TextView tvTelephone = rootView.findViewById(id);
      if (tvTelephone == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_items;
      TextView tvTotalItems = rootView.findViewById(id);
      if (tvTotalItems == null) {
        break missingId;
      }

      // view and view_3 are checked last, so they are reported only when every earlier id was
      // found.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned non-null. The cast throws ClassCastException if
      // the root of the tree is not a RelativeLayout, whatever ids are present.
      return new ContentOrderDetailBinding((RelativeLayout) rootView, buttonLayout, codPay,
          etComments, layoutPaymentMode, linearLayout, onlinePay, paymentRadioGroup, pbLogin,
          spinnerDd, spinnerDeliverySlot, spinnerMmm, spinnerYyyy, tvAddAddress, tvAddress1,
          tvAddress2, tvCity, tvConfirmOrder, tvDeliveryCharges, tvEmail, tvMemDisc, tvName,
          tvPincode, tvSelectDate, tvStoreCredit, tvTelephone, tvTotalAmount, tvTotalItems, view,
          view3);
    }
    // Reached only through a break, when id still holds the failing id. getResourceName turns it
    // into the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so the @NonNull return of bind and inflate always holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
