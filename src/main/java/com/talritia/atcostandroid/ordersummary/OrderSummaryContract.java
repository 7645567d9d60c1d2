/*
 * Declares the two sides of the order summary screen as nested interfaces: UserActionListener
 * lists the requests the screen can make (load shipping and payment data, confirm the order,
 * apply, remove or check a coupon, reload the cart), and View lists the calls that update the
 * screen in return. The presenter in this package implements UserActionListener and holds a View.
 * Data flows from a listener call through the repositories and back out through View methods.
 */
package com.talritia.atcostandroid.ordersummary;

import android.content.Context;

import com.talritia.atcostandroid.base.BaseContract;
import com.talritia.atcostandroid.data.ordersummary.pojo.PaymentMethodRequestPojo;
import com.talritia.atcostandroid.data.ordersummary.pojo.PaymentMethodsResponsePojo;
import com.talritia.atcostandroid.data.signin.pojo.SignInRealmPojo;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public interface OrderSummaryContract extends BaseContract {

    interface UserActionListener {
        /**
         * Starts the chain that posts the shipping choice, then fetches payment methods and then
         * reloads the cart; showPopup decides whether the server pop-up is passed on to the view.
         */
        void loadData(String shippingMethod, float cost, int freeAboveId, boolean forceRefresh, String comment, String deliveryDate, String deliverySlot, String deliveryTime, String deliverySlotId, String cartId, String freeItem, boolean showPopup);

        void onConfirmBtnClick(Context context, String deliveryDate, String deliverySlot, String deliverySlotId, String comment, String appVersion, String paymentCode, String paymentMethod, boolean isHassleFree, String cartId, String freeItem);

        void requestApplyCoupon(String couponCode, String paymentMethodCode);

        void removeCoupon();

        void onApplyCoupon(Context context);

        /**
         * The presenter calls the server only while a coupon is held, and answers through
         * paymentVaid or paymentInvalid.
         */
        void checkPayment(String paymentMethodCode);

        void reLoadCart(boolean forceRefresh);
    }

    interface View{
        void showUserData(SignInRealmPojo userDetails);

        void showProgressBar(boolean isVisible);

        void showBottomLayout(boolean visible);

        void showToast(String message);

        void showCartData(String totalItems);

        void showPaymentDetails(LinkedHashMap<String, String> totalDetailsMap);

        /**
         * isBackpressed is passed as true for load and order errors and false for coupon errors.
         */
        void showAlertDialog(String message,boolean isBackpressed);

        void gotoOrderFinishScreen(String orderId, String totalAmount);

        void gotoPayUScreen(String orderId, String orderAmount, PaymentMethodRequestPojo paymentRequest);

        void gotoPaytmScreen(String orderId, String orderAmount, PaymentMethodRequestPojo paymentRequest);

        void gotoUpiIntentScreen(String orderId, String orderAmount, PaymentMethodRequestPojo paymentRequest);

        void showPaymentMethods(Map<String,PaymentMethodsResponsePojo.DataPojo.Payment> paymentMap);

        void setPaymentMethod(String selectedPaymentMethod, String couponCode);

        void hideCouponLayout(String couponStatus);

        void couponApplied(String couponName, String messageText);

        void removeCoupon();

        void requestToApplyCoupon();

        void setAutoAppliedCoupon(String selectedCouponCode);

        void paymentInvalid(String payment_message,String payment_code);

        void paymentVaid(String message);

        void showDeliveryChargeDialog(String delivery_charges, String minOrderValue, String lo_value);

        void showDeliveryChargeBanner(String msg);

        void populateDeliveryTime(JsonObject deliveryTime);

        void setPopUp(PaymentMethodsResponsePojo.PupUp popUp);

        void showInvalidCartDialog(String message);

        void showRelaunchDialog();

        void refreshProcessing();

        void hidePayU(boolean isDisabled);
    }
}
