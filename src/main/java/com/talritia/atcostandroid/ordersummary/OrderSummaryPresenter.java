/*
 * Drives the order summary screen by calling the order summary, sign-in and store settings
 * repositories and turning each callback into View calls. loadData posts the shipping choice;
 * payment methods are fetched only on success, and the cart is reloaded only when that fetch
 * succeeds, so the three requests run as a fixed chain. reLoadCart caches the cart response and
 * fills totalAmountText, totalItems and couponText, which onConfirmBtnClick and checkPayment read
 * later. Applying a coupon, removing one and checking a payment each run as a single request whose
 * outcome goes straight to the view.
 */
package com.talritia.atcostandroid.ordersummary;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talritia.atcostandroid.data.cart.CartRepo;
import com.talritia.atcostandroid.data.cart.CartRepoImpl;
import com.talritia.atcostandroid.data.ordersummary.OrderSummaryRepo;
import com.talritia.atcostandroid.data.ordersummary.OrderSummaryRepoImpl;
import com.talritia.atcostandroid.data.ordersummary.pojo.PaymentMethodRequestPojo;
import com.talritia.atcostandroid.data.ordersummary.pojo.PaymentMethodsResponsePojo;
import com.talritia.atcostandroid.data.signin.SignInRepo;
import com.talritia.atcostandroid.data.signin.SignInRepoImpl;
import com.talritia.atcostandroid.data.storesettings.StoreSettingsRepo;
import com.talritia.atcostandroid.data.storesettings.StoreSettingsRepoImpl;
import com.talritia.atcostandroid.data.storesettings.cartpojo.GetCartServiceApiPOJO;
import com.talritia.atcostandroid.data.storesettings.cartpojo.Product;
import com.talritia.atcostandroid.data.storesettings.cartpojo.Total;

import java.util.LinkedHashMap;
import java.util.List;

import org.joda.time.DateTime;

/**
 * The view is fixed at construction, and each repository callback reports to it directly.
 */
public class OrderSummaryPresenter implements OrderSummaryContract.UserActionListener {
    private OrderSummaryRepo orderSummaryRepo;
    private CartRepo cartRepo;
    private SignInRepo signInRepo;
    private StoreSettingsRepo storeSettingsRepo;
    private final OrderSummaryContract.View view;
    /**
     * Set from the cart totals row titled Total, ignoring case, and passed as the amount to every
     * order result screen; it stays null until such a row is seen.
     */
    String totalAmountText = null;
    /**
     * Sum of product quantities from the last successful cart load, kept as text.
     */
    String totalItems = null;
    /**
     * Coupon code from the last successful cart load, set to an empty string after a successful
     * removal; checkPayment does nothing while it is null or empty.
     */
    String couponText = null;
    /**
     * Last cart response, kept so checkPayment can report the cart's current payment method on
     * failure.
     */
    private GetCartServiceApiPOJO mGetCartServiceApiPOJO;
    DateTime currentDateTime;
    private String shippingMethod;
    /**
     * Written only by callToFetchPaymentMethods, from the size of the returned method list.
     */
    boolean isPayuDisabled;

    /**
     * Each repository is constructed here except the cart one, which is obtained through
     * CartRepoImpl.getInstance().
     */
    public OrderSummaryPresenter(OrderSummaryContract.View orderSummaryView) {
        orderSummaryRepo = new OrderSummaryRepoImpl();
        cartRepo = CartRepoImpl.getInstance();
        signInRepo = new SignInRepoImpl();
        storeSettingsRepo = new StoreSettingsRepoImpl();
        this.view = orderSummaryView;
    }

    @Override
    public void loadData(String shippingMethod, float cost, int freeAboveId, boolean forceRefresh, String comment, String deliveryDate, String deliverySlot, String deliveryTime, String deliverySlotId, String cartId, String freeItem,boolean showPopup) {
        this.shippingMethod=shippingMethod;
        view.showProgressBar(true);
        // The payment-method fetch waits for this post to succeed; any error or failure ends the
        // chain, hides the progress bar and, except for a 401, shows an alert and the bottom
        // layout again.
        orderSummaryRepo.postShippingMethodService(shippingMethod, deliveryDate, deliveryTime, deliverySlotId, comment, cartId, freeItem, new OrderSummaryRepo.ShippingMethodCallback() {
            @Override
            public void onSuccess() {
                callToFetchPaymentMethods(shippingMethod, cost, freeAboveId, forceRefresh, showPopup);
            }

            @Override
            public void onError(String error) {
                view.showProgressBar(false);
                view.showAlertDialog(error, true);
                view.showBottomLayout(true);
            }

            @Override
            public void onFailure(Throwable t) {
                view.showProgressBar(false);
                // Only a message that is exactly "401" asks for a relaunch instead of an alert; a
                // null message falls through to the alert branch.
                if(t.getMessage()!=null && t.getMessage().equals("401")){
                    view.showRelaunchDialog();
                }else {
                    view.showAlertDialog(t.getMessage(), true);
                    view.showBottomLayout(true);
                }
            }
        });
    }

    private void callToFetchPaymentMethods(String shippingMethod, float cost, int freeAboveId, boolean forceRefresh, boolean showPopup) {
        orderSummaryRepo.getPaymentMethodService(new OrderSummaryRepo.PaymentMethodsCallback() {
            @Override
            public void onSuccess(PaymentMethodsResponsePojo methodsResponsePojo) {
                // Three outcomes: success shows the methods and moves on to the cart reload, which
                // later hides the progress bar; error code 101 shows the invalid-cart dialog and
                // leaves the progress bar as it is; any other error hides the progress bar and
                // shows an alert.
                if (methodsResponsePojo.isSuccess()) {
                    // Example: two returned methods set isPayuDisabled to true, and an empty list
                    // sets it to false.
                    if(methodsResponsePojo.getData().getPaymentMethods().size()>0){
                        isPayuDisabled = true;
                    }else {
                        isPayuDisabled = false;
                    }
                    view.showPaymentMethods(methodsResponsePojo.getData().getPaymentMethods());
                    if(showPopup)
                    view.setPopUp(methodsResponsePojo.getPopUp());
                    // Always passes true, so the cart is fetched with forceRefresh set whatever
                    // the caller passed to loadData.
                    reLoadCart(true);
                }else if(methodsResponsePojo.getErrorCode()==101){
                    view.showInvalidCartDialog(methodsResponsePojo.getError());
                }else {
                    view.showProgressBar(false);
                    view.showAlertDialog(methodsResponsePojo.getError(), true);
                    view.showBottomLayout(true);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Log.d("TalriTia", String.valueOf(t.getMessage()));
                view.showProgressBar(false);
                view.showAlertDialog(t.getMessage(), true);
                view.showBottomLayout(true);
            }
        });
    }

    @Override
    public void onConfirmBtnClick(Context context, String deliveryDate, String deliverySlot, String deliverySlotId, String comment, String appVersion, String paymentCode, String paymentMethod, boolean isHassleFree, String cartId, String freeItem) {
        view.showProgressBar(true);
        // A null deliverySlot is sent as an empty string.
        if (deliverySlot == null) {
            deliverySlot = "";
        }
        currentDateTime = new DateTime();
        // The repository answers through one of four success callbacks depending on the payment
        // route; only onOrderConfirmed and onFailure hide the progress bar, while the three online
        // routes hand the order to another screen.
        orderSummaryRepo.beginCartConfirmationProcess(deliveryDate, deliverySlot, deliverySlotId, comment, paymentCode, paymentMethod, isHassleFree, cartId, freeItem, new OrderSummaryRepo.ConfirmOrderCallback() {
            @Override
            public void onOrderConfirmed(String orderId, String message, int errorCode) {
                view.showProgressBar(false);
                // A null or empty orderId means no order was placed; error code 101 then picks the
                // invalid-cart dialog, and any other code a generic relaunch message.
                if (!TextUtils.isEmpty(orderId)) {
                    // totalAmountText comes from the last cart load and is null if no Total row
                    // has been seen.
                    view.gotoOrderFinishScreen(orderId, totalAmountText);
                } else {
                    view.refreshProcessing();
                    if(errorCode==101){
                        view.showInvalidCartDialog(message);
                    }else {
                        view.showAlertDialog(" Unable to process the order right now. Please relaunch the app and try again.", true);
                    }
                }
            }

            @Override
            public void onOnlineOrderConfirmed(String orderId,PaymentMethodRequestPojo paymentMethodRequestPojo,String message) {
                if (!TextUtils.isEmpty(orderId)) {
                    // Each online route sends the order id, the cached total and the payment
                    // request to its own screen, or shows the relaunch alert when the id is empty.
                    view.gotoPayUScreen(orderId, totalAmountText, paymentMethodRequestPojo);
                } else {
                    view.showAlertDialog(" Unable to process the order right now. Please relaunch the app and try again.", true);
                }
            }

            @Override
            public void onPaytmOrderConfirmed(String orderId, PaymentMethodRequestPojo paymentMethodRequestPojo, String message) {
                if (!TextUtils.isEmpty(orderId)) {
                    view.gotoPaytmScreen(orderId, totalAmountText, paymentMethodRequestPojo);
                } else {
                    view.showAlertDialog(" Unable to process the order right now. Please relaunch the app and try again.", true);
                }
            }

            @Override
            public void onUPIOrderConfirmed(String orderId, PaymentMethodRequestPojo paymentMethodRequestPojo, String message) {
                if (!TextUtils.isEmpty(orderId)) {
                    view.gotoUpiIntentScreen(orderId, totalAmountText, paymentMethodRequestPojo);
                } else {
                    view.showAlertDialog(" Unable to process the order right now. Please relaunch the app and try again.", true);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                view.showProgressBar(false);
                view.refreshProcessing();
                // Only a failure message containing "Internet" is shown; any other failure just
                // hides the progress bar and calls refreshProcessing, with no alert.
                if (t.getMessage() != null && t.getMessage().contains("Internet")) {
                    view.showAlertDialog(t.getMessage(), true);
                } else {
                    view.showProgressBar(false);
                }
            }
        });
    }

    @Override
    public void requestApplyCoupon(String couponCode, String paymentMethodCode) {
        view.showProgressBar(true);
        orderSummaryRepo.applyCoupon(couponCode, paymentMethodCode, new OrderSummaryRepo.ApplyCouponCallback() {
            @Override
            public void onSuccess(String couponName, String messageText) {
                view.showProgressBar(false);
                // The cart is not reloaded here, so couponText keeps its old value until the next
                // reLoadCart.
                view.couponApplied(couponName, messageText);
            }

            @Override
            public void onFailure(String message) {
                view.showProgressBar(false);
                view.showAlertDialog(message, false);
                view.refreshProcessing();
            }
        });
    }

    @Override
    public void removeCoupon() {
        view.showProgressBar(true);
        orderSummaryRepo.removeCoupon(new OrderSummaryRepo.RemoveCouponCallback() {
            @Override
            public void onSuccess() {
                // Cleared so that checkPayment stops asking the server about a coupon once it is
                // removed.
                couponText = "";
                view.showProgressBar(false);
                view.removeCoupon();
            }

            @Override
            public void onFailure(String message) {
                // The view keeps the coupon when the server removal fails.
                view.showProgressBar(false);
                view.showAlertDialog(message, false);
                view.refreshProcessing();
            }
        });
    }

    @Override
    public void checkPayment(String paymentMethodCode) {
        // Example: a couponText of "" or null returns at once with no view calls; any non-empty
        // code sends the selected method to the server for a coupon check.
        if (couponText != null && !couponText.isEmpty()) {
            view.showProgressBar(true);
            orderSummaryRepo.checkPaymentForCouponService(paymentMethodCode, new OrderSummaryRepo.checkPaymentCallback() {
                @Override
                public void onSuccess(String message) {
                    view.showProgressBar(false);
                    view.paymentVaid(message);
                    view.refreshProcessing();
                }

                @Override
                public void onFailure(String message) {
                    view.showProgressBar(false);
                    // Reads the payment method from the cached cart response, so this path expects
                    // reLoadCart to have completed at least once.
                    view.paymentInvalid(message, mGetCartServiceApiPOJO.getData().getPayment_method());
                    view.refreshProcessing();
                }
            });
        }
    }

    @Override
    public void onApplyCoupon(Context context) {

    }

    @Override
    public void reLoadCart(boolean forceRefresh) {
        // forceRefresh is handed to the store settings repository as the last argument.
        storeSettingsRepo.getCartService(new StoreSettingsRepo.GetCartServiceApiCallback() {
            @Override
            public void getCartService(GetCartServiceApiPOJO getCartServiceApiPOJO) {

                // Cached even when isSuccess is false; the fields below are updated only on
                // success.
                mGetCartServiceApiPOJO = getCartServiceApiPOJO;

                // Insertion order keeps the total rows in the order the server sent them; a
                // repeated title keeps its first position but takes the later text.
                LinkedHashMap<String, String> totalDetailsMap = new LinkedHashMap<>();

                if (getCartServiceApiPOJO.isSuccess()) {
                    List<Total> list = getCartServiceApiPOJO.getData().getTotals();

                    for (Total total : list) {
                        totalDetailsMap.put(total.getTitle(), total.getText());

                        // Example: for titles Sub-Total, Delivery and TOTAL, only TOTAL matches,
                        // so its text becomes totalAmountText.
                        if ("Total".equalsIgnoreCase(total.getTitle())) {
                            totalAmountText = total.getText();
                        }
                    }

                    view.hideCouponLayout(mGetCartServiceApiPOJO.getData().getCouponStatus());
                    // Replaced by the server's coupon on every successful load, even when that is
                    // null or empty, which turns checkPayment off.
                    couponText = mGetCartServiceApiPOJO.getData().getCoupon();
                    view.setAutoAppliedCoupon(couponText);
                    view.setPaymentMethod(mGetCartServiceApiPOJO.getData().getPayment_method(), mGetCartServiceApiPOJO.getData().getCoupon());
                    view.showPaymentDetails(totalDetailsMap);

                    // Example: quantities "2" and "3" give totalQuantity 5, shown as "5"; each
                    // quantity must be an integer string, or parseInt throws
                    // NumberFormatException.
                    int totalQuantity = 0;
                    for (Product product : getCartServiceApiPOJO.getData().getProducts()) {
                        int quantity = Integer.parseInt(product.getQuantity());
                        totalQuantity += quantity;
                    }

                    totalItems = String.valueOf(totalQuantity);
                    view.showCartData(totalItems);
                    // User details come from the sign-in repository on every load, not from the
                    // cart response.
                    view.showUserData(signInRepo.getUserDetails());
                    view.showDeliveryChargeBanner(mGetCartServiceApiPOJO.getData().getAdd_cart_value());


                    view.showProgressBar(false);
                } else {
                    view.showProgressBar(false);
                }
                // Runs on both branches, so the bottom layout reappears even when the cart
                // response reports failure.
                view.showBottomLayout(true);
            }

            @Override
            public void onFailure(Throwable t) {
                // A failed cart request hides the progress bar and shows the bottom layout, with
                // no message to the user.
                view.showProgressBar(false);
                view.showBottomLayout(true);
            }
        },forceRefresh);
    }
}
