/*
 * Gives typed, final references to the views of the content_order_summary layout so screen code
 * can use them without its own lookups. Either inflate overload builds that layout, optionally
 * adds it to a parent, and passes the tree to bind. bind finds each child view by resource id in a
 * fixed order and constructs the instance only when every lookup succeeds. The first id that
 * yields null ends the search, and bind throws a NullPointerException naming it. Removing or
 * renaming one of these ids in the layout therefore fails at bind time instead of at first use.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

/**
 * The class is final and holds no state besides the view references. Each field is set once by the
 * constructor, so what a binding points at never changes after bind returns.
 */
public final class ContentOrderSummaryBinding implements ViewBinding {
  /**
   * The view that bind was called with, cast to RelativeLayout in bind, so the layout's top-level
   * element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout appliedCouponContainer;

  @NonNull
  public final TextView applyCouponBtn;

  @NonNull
  public final LinearLayout applyCouponLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final CardView cardDeliverySlot;

  @NonNull
  public final LinearLayout codPay;

  @NonNull
  public final EditText couponEt;

  @NonNull
  public final TextView couponNameTv;

  @NonNull
  public final LinearLayout defaultCouponContainer;

  @NonNull
  public final LinearLayout deliverySlotView;

  @NonNull
  public final LinearLayout gotoCouponPageLl;

  @NonNull
  public final ImageView ivCod;

  @NonNull
  public final ImageView ivPaytm;

  @NonNull
  public final ImageView ivPayu;

  @NonNull
  public final LinearLayout layoutPaymentMode;

  @NonNull
  public final LinearLayout lvCartIcon;

  @NonNull
  public final LinearLayout onlinePay;

  @NonNull
  public final CardView paymentDetailCard;

  @NonNull
  public final LinearLayout paytmPay;

  /**
   * Looked up by R.id.pb_login, the same id the payment bindings below use; each binding searches
   * only its own root, so the shared id does not clash across bindings.
   */
  @NonNull
  public final ProgressBar pbLogin;

  @NonNull
  public final LinearLayout removeCouponLl;

  @NonNull
  public final TextView savedMoneyTv;

  /**
   * Typed as AppCompatSpinner, so the view with id spinner_select_payment must be that class or a
   * subclass, or the implicit cast in bind fails.
   */
  @NonNull
  public final AppCompatSpinner spinnerSelectPayment;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvConfirmOrder;

  @NonNull
  public final TextView tvContinueShopping;

  @NonNull
  public final TextView tvDeliverySlot;

  @NonNull
  public final TextView tvTotalItems;

  @NonNull
  public final TextView txtCOD;

  @NonNull
  public final TextView txtOnlinePay;

  @NonNull
  public final TextView txtPaymentMode;

  @NonNull
  public final TextView txtPaytm;

  @NonNull
  public final TextView txtRequiredFree;

  @NonNull
  public final CardView useCouponCv;

  @NonNull
  public final TextView useCouponNameTv;

  @NonNull
  public final ImageView vanIcon;

  /**
   * Private, so an instance can only come from bind or from an inflate overload that ends in bind.
   * The positional parameter list must stay in the same order as the argument list in bind,
   * because many neighbours share a type and a swap would still compile.
   */
  private ContentOrderSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout appliedCouponContainer, @NonNull TextView applyCouponBtn,
      @NonNull LinearLayout applyCouponLayout, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout buttonLayout, @NonNull CardView cardDeliverySlot,
      @NonNull LinearLayout codPay, @NonNull EditText couponEt, @NonNull TextView couponNameTv,
      @NonNull LinearLayout defaultCouponContainer, @NonNull LinearLayout deliverySlotView,
      @NonNull LinearLayout gotoCouponPageLl, @NonNull ImageView ivCod,
      @NonNull ImageView ivPaytm, @NonNull ImageView ivPayu,
      @NonNull LinearLayout layoutPaymentMode, @NonNull LinearLayout lvCartIcon,
      @NonNull LinearLayout onlinePay, @NonNull CardView paymentDetailCard,
      @NonNull LinearLayout paytmPay, @NonNull ProgressBar pbLogin,
      @NonNull LinearLayout removeCouponLl, @NonNull TextView savedMoneyTv,
      @NonNull AppCompatSpinner spinnerSelectPayment, @NonNull TextView tvAddress,
      @NonNull TextView tvConfirmOrder, @NonNull TextView tvContinueShopping,
      @NonNull TextView tvDeliverySlot, @NonNull TextView tvTotalItems, @NonNull TextView txtCOD,
      @NonNull TextView txtOnlinePay, @NonNull TextView txtPaymentMode, @NonNull TextView txtPaytm,
      @NonNull TextView txtRequiredFree, @NonNull CardView useCouponCv,
      @NonNull TextView useCouponNameTv, @NonNull ImageView vanIcon) {
    this.rootView = rootView;
    this.appliedCouponContainer = appliedCouponContainer;
    this.applyCouponBtn = applyCouponBtn;
    this.applyCouponLayout = applyCouponLayout;
    this.bottomLayout = bottomLayout;
    this.buttonLayout = buttonLayout;
    this.cardDeliverySlot = cardDeliverySlot;
    this.codPay = codPay;
    this.couponEt = couponEt;
    this.couponNameTv = couponNameTv;
    this.defaultCouponContainer = defaultCouponContainer;
    this.deliverySlotView = deliverySlotView;
    this.gotoCouponPageLl = gotoCouponPageLl;
    this.ivCod = ivCod;
    this.ivPaytm = ivPaytm;
    this.ivPayu = ivPayu;
    this.layoutPaymentMode = layoutPaymentMode;
    this.lvCartIcon = lvCartIcon;
    this.onlinePay = onlinePay;
    this.paymentDetailCard = paymentDetailCard;
    this.paytmPay = paytmPay;
    this.pbLogin = pbLogin;
    this.removeCouponLl = removeCouponLl;
    this.savedMoneyTv = savedMoneyTv;
    this.spinnerSelectPayment = spinnerSelectPayment;
    this.tvAddress = tvAddress;
    this.tvConfirmOrder = tvConfirmOrder;
    this.tvContinueShopping = tvContinueShopping;
    this.tvDeliverySlot = tvDeliverySlot;
    this.tvTotalItems = tvTotalItems;
    this.txtCOD = txtCOD;
    this.txtOnlinePay = txtOnlinePay;
    this.txtPaymentMode = txtPaymentMode;
    this.txtPaytm = txtPaytm;
    this.txtRequiredFree = txtRequiredFree;
    this.useCouponCv = useCouponCv;
    this.useCouponNameTv = useCouponNameTv;
    this.vanIcon = vanIcon;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_* attributes are not turned into layout
   * params; use the three-argument overload when the view will go into a known parent.
   */
  @NonNull
  public static ContentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is always passed with attach set to false. It is used only so the inflater can
    // build fitting layout params, and attaching is done separately below. When attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.content_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, and returns the same kind of
    // binding either way.
    return bind(root);
  }

  /**
   * Looks up every required view and returns a binding, or throws. Example: if the layout lacks
   * couponEt, the first seven lookups succeed and id is then set to R.id.couponEt. Its lookup
   * returns null and the break skips the return. The message reads Missing required view with ID:
   * followed by the name from getResourceName in package:type/entry form, here ending in
   * id/couponEt.
   */
  @NonNull
  public static ContentOrderSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the constructor call and lands on the throw. id is
    // reassigned before each lookup, so at that point it always holds the id that failed.
    missingId: {
      id = R.id.appliedCouponContainer;
      // findViewById checks the root and its descendants and returns the first match it finds, so
      // a duplicated id binds to only one of the duplicates. The result is cast to the declared
      // local type, and a view of an incompatible class throws ClassCastException rather than
      // breaking out.
      LinearLayout appliedCouponContainer = rootView.findViewById(id);
      if (appliedCouponContainer == null) {
        break missingId;
      }

      id = R.id.applyCouponBtn;
      TextView applyCouponBtn = rootView.findViewById(id);
      if (applyCouponBtn == null) {
        break missingId;
      }

      id = R.id.applyCouponLayout;
      LinearLayout applyCouponLayout = rootView.findViewById(id);
      if (applyCouponLayout == null) {
        break missingId;
      }

      // Ids from here on mix snake_case and camelCase while field names stay camelCase; search the
      // layout by the id in each R.id reference, not by the field name.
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

      id = R.id.card_deliverySlot;
      CardView cardDeliverySlot = rootView.findViewById(id);
      if (cardDeliverySlot == null) {
        break missingId;
      }

      id = R.id.cod_pay;
      LinearLayout codPay = rootView.findViewById(id);
      if (codPay == null) {
        break missingId;
      }

      id = R.id.couponEt;
      EditText couponEt = rootView.findViewById(id);
      if (couponEt == null) {
        break missingId;
      }

      id = R.id.coupon_name_tv;
      TextView couponNameTv = rootView.findViewById(id);
      if (couponNameTv == null) {
        break missingId;
      }

      id = R.id.defaultCouponContainer;
      LinearLayout defaultCouponContainer = rootView.findViewById(id);
      if (defaultCouponContainer == null) {
        break missingId;
      }

      id = R.id.deliverySlotView;
      LinearLayout deliverySlotView = rootView.findViewById(id);
      if (deliverySlotView == null) {
        break missingId;
      }

      id = R.id.goto_coupon_page_ll;
      LinearLayout gotoCouponPageLl = rootView.findViewById(id);
      if (gotoCouponPageLl == null) {
        break missingId;
      }

      id = R.id.iv_cod;
      ImageView ivCod = rootView.findViewById(id);
      if (ivCod == null) {
        break missingId;
      }

      id = R.id.iv_paytm;
      ImageView ivPaytm = rootView.findViewById(id);
      if (ivPaytm == null) {
        break missingId;
      }

      id = R.id.iv_payu;
      ImageView ivPayu = rootView.findViewById(id);
      if (ivPayu == null) {
        break missingId;
      }

      id = R.id.layout_payment_mode;
      LinearLayout layoutPaymentMode = rootView.findViewById(id);
      if (layoutPaymentMode == null) {
        break missingId;
      }

      id = R.id.lv_cart_icon;
      LinearLayout lvCartIcon = rootView.findViewById(id);
      if (lvCartIcon == null) {
        break missingId;
      }

      id = R.id.online_pay;
      LinearLayout onlinePay = rootView.findViewById(id);
      if (onlinePay == null) {
        break missingId;
      }

      id = R.id.payment_detail_card;
      CardView paymentDetailCard = rootView.findViewById(id);
      if (paymentDetailCard == null) {
        break missingId;
      }

      id = R.id.paytm_pay;
      LinearLayout paytmPay = rootView.findViewById(id);
      if (paytmPay == null) {
        break missingId;
      }

      id = R.id.pb_login;
      ProgressBar pbLogin = rootView.findViewById(id);
      if (pbLogin == null) {
        break missingId;
      }

      id = R.id.removeCoupon_ll;
      LinearLayout removeCouponLl = rootView.findViewById(id);
      if (removeCouponLl == null) {
        break missingId;
      }

      id = R.id.saved_money_tv;
      TextView savedMoneyTv = rootView.findViewById(id);
      if (savedMoneyTv == null) {
        break missingId;
      }

      id = R.id.spinner_select_payment;
      AppCompatSpinner spinnerSelectPayment = rootView.findViewById(id);
      if (spinnerSelectPayment == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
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

      id = R.id.tv_deliverySlot;
      TextView tvDeliverySlot = rootView.findViewById(id);
      if (tvDeliverySlot == null) {
        break missingId;
      }

      id = R.id.tv_total_items;
      TextView tvTotalItems = rootView.findViewById(id);
      if (tvTotalItems == null) {
        break missingId;
      }

      id = R.id.txt_COD;
      TextView txtCOD = rootView.findViewById(id);
      if (txtCOD == null) {
        break missingId;
      }

      id = R.id.txt_online_pay;
      TextView txtOnlinePay = rootView.findViewById(id);
      if (txtOnlinePay == null) {
        break missingId;
      }

      id = R.id.txt_payment_mode;
      TextView txtPaymentMode = rootView.findViewById(id);
      if (txtPaymentMode == null) {
        break missingId;
      }

      id = R.id.txt_paytm;
      TextView txtPaytm = rootView.findViewById(id);
      if (txtPaytm == null) {
        break missingId;
      }

      id = R.id.txt_required_free;
      TextView txtRequiredFree = rootView.findViewById(id);
      if (txtRequiredFree == null) {
        break missingId;
      }

      id = R.id.useCoupon_cv;
      CardView useCouponCv = rootView.findViewById(id);
      if (useCouponCv == null) {
        break missingId;
      }

      id = R.id.use_coupon_name_tv;
      TextView useCouponNameTv = rootView.findViewById(id);
      if (useCouponNameTv == null) {
        break missingId;
      }

      id = R.id.van_icon;
      ImageView vanIcon = rootView.findViewById(id);
      if (vanIcon == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null; the cast requires the bound root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ContentOrderSummaryBinding((RelativeLayout) rootView, appliedCouponContainer,
          applyCouponBtn, applyCouponLayout, bottomLayout, buttonLayout, cardDeliverySlot, codPay,
          couponEt, couponNameTv, defaultCouponContainer, deliverySlotView, gotoCouponPageLl, ivCod,
          ivPaytm, ivPayu, layoutPaymentMode, lvCartIcon, onlinePay, paymentDetailCard, paytmPay,
          pbLogin, removeCouponLl, savedMoneyTv, spinnerSelectPayment, tvAddress, tvConfirmOrder,
          tvContinueShopping, tvDeliverySlot, tvTotalItems, txtCOD, txtOnlinePay, txtPaymentMode,
          txtPaytm, txtRequiredFree, useCouponCv, useCouponNameTv, vanIcon);
    }
    // Converts the failing id back to its full resource name for the message. This runs only on
    // the failure path, so the lookup cost is not paid on success.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that catches a broader type such as
    // RuntimeException also catches it. Nothing is left half-built, since the constructor never
    // ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
