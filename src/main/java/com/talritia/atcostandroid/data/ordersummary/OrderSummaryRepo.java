/*
 * Declares the order-summary checkout operations, covering delivery info, coupon apply and remove,
 * payment-method listing and checks, shipping method, and order confirmation, together with the
 * callbacks that report their results and a Retrofit service interface per endpoint. Every service
 * except delivery info sends session, merchant, client and version headers; delivery info omits
 * the session. Payment selection and order confirmation share PaymentMethodRequestPojo as body,
 * and the confirm endpoint is reached by both POST and PUT with different response types. Coupon
 * and payment-check services return raw response bodies, and their callbacks report messages as
 * strings rather than Throwables.
 */
package com.talritia.atcostandroid.data.ordersummary;

import com.talritia.atcostandroid.data.cart.pojo.Coupon;
import com.talritia.atcostandroid.data.info.pojo.InstantDeliveryInfoPojo;
import com.talritia.atcostandroid.data.ordersummary.pojo.BulkCartResponsePojo;
import com.talritia.atcostandroid.data.ordersummary.pojo.ConfirmOrderPojo;
import com.talritia.atcostandroid.data.ordersummary.pojo.ConfirmOrderResponsePojo;
import com.talritia.atcostandroid.data.ordersummary.pojo.PaymentMethodRequestPojo;
import com.talritia.atcostandroid.data.ordersummary.pojo.PaymentMethodsResponsePojo;
import com.talritia.atcostandroid.data.shippingaddress.pojo.ShippingMethodRequestPojo;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface OrderSummaryRepo {

    void getDeliveryInfo(final GetDeliveryInfoCallback callback);

    void removeCoupon(final RemoveCouponCallback callback);

    /**
     * Takes the payment method code along with the coupon code; the result arrives through
     * ApplyCouponCallback.
     */
    void applyCoupon(String couponCode, String paymentMethodCode, final ApplyCouponCallback callback);

    /**
     * The outcome arrives through ConfirmOrderCallback, which has a separate success method for
     * each payment flow.
     */
    void beginCartConfirmationProcess(String deliveryDate, String deliverySlot, String deliverySlotId,
                                      final String comment, String paymentCode, String paymentMethod, boolean isHassleFree,
                                      String cartId, String freeItem, final ConfirmOrderCallback callback);

    void setShippingType(String shippingType, float fee);

    /**
     * The caller supplies the shipping method and the delivery details; the session, merchant,
     * client and version headers are fixed, as in the other operations.
     */
    void postShippingMethodService(String shippingMethod,String deliveryDate,
                                   String deliveryTime, String deliverySlotId,
                                   String comment, String cartId,
                                   String freeItem, final ShippingMethodCallback callback);


    void getPaymentMethodService(final PaymentMethodsCallback callback);
    void checkPaymentForCouponService(String paymentMethodCode, final checkPaymentCallback callback);
    /**
     * These three take no arguments and return nothing, so their request data must come from state
     * the implementation already holds, and no result is reported through this interface.
     */
    void postPaymentMethodService();
    void postConfirmOrderService();
    void putConfirmOrderService();

    interface GetDeliveryInfoCallback {
        void onFailure(Throwable t);

        void getDeliveryInfo(InstantDeliveryInfoPojo info);
    }

    /**
     * The three payment-flow variants hand back the PaymentMethodRequestPojo with the order id,
     * while onOrderConfirmed carries a due amount as an int instead.
     */
    interface ConfirmOrderCallback {
        void onOnlineOrderConfirmed(String orderId, PaymentMethodRequestPojo request, String paymentMethodCode);

        void onPaytmOrderConfirmed(String orderId, PaymentMethodRequestPojo request, String paymentMethodCode);

        void onUPIOrderConfirmed(String orderId, PaymentMethodRequestPojo request, String paymentMethodCode);

        void onOrderConfirmed(String orderId, String paymentMethodCode, int dueAmount);

        void onFailure(Throwable t);
    }

    /**
     * Separates thrown failures, which carry a Throwable, from errors that carry only a message
     * string.
     */
    interface ShippingMethodCallback {
        void onFailure(Throwable t);
        void onSuccess();
        void onError(String error);
    }

    interface RemoveCouponCallback {
        void onFailure(String msg);
        void onSuccess();
    }

    interface ApplyCouponCallback {
        void onFailure(String msg);
        /**
         * Echoes the applied coupon code with the server message so the caller knows which code
         * succeeded.
         */
        void onSuccess(String couponCode, String msg);
    }

    interface PaymentMethodsCallback {
        void onFailure(Throwable t);

        void onSuccess(PaymentMethodsResponsePojo pojo);
    }

    interface checkPaymentCallback {
        void onFailure(String msg);

        void onSuccess(String msg);
    }

    interface GetPaymentMethodService {
        @GET("index.php?route=rest/payment_method/payments")
        @Headers("Content-Type: application/json")
        Call<PaymentMethodsResponsePojo> getPaymentMethod(@Header("X-Oc-Session") String sessionId, @Header("X-Oc-Merchant-Id") String merchantId,
                                                          @Header("client") String client, @Header("version") String version);
    }

    /**
     * The payment method travels in a string map body and the reply is left as a raw ResponseBody.
     */
    interface CheckPaymentForCouponService {
        @Headers("Content-Type: application/json")
        @POST("index.php?route=rest/payment_method/check_payments")
        Call<ResponseBody> checkPayment(@Header("X-Oc-Session") String sessionId, @Header("X-Oc-Merchant-Id") String merchantId,
                                        @Header("client") String client, @Header("version") String version,
                                        @Body HashMap<String, String> paymentMethod);
    }

    interface InstantDeliveryInfoService {
        /**
         * Sends no session header, unlike every other service here, and the information id is
         * fixed in the URL.
         */
        @GET("index.php?route=feed/rest_api/information&id=13")
        Call<InstantDeliveryInfoPojo> deliveryInfoApi(@Header("X-Oc-Merchant-Id") String merchantId,
                                                          @Header("client") String client, @Header("version") String version);

    }

    /**
     * Shares its path with GetPaymentMethodService; this POST sends a PaymentMethodRequestPojo and
     * decodes the reply as this package's BulkCartResponsePojo.
     */
    interface PostPaymentMethodService {

        @Headers("Content-Type: application/json")
        @POST("index.php?route=rest/payment_method/payments")
        Call<BulkCartResponsePojo> postPaymentMethod(@Header("X-Oc-Session") String sessionId, @Header("X-Oc-Merchant-Id") String merchantId,
                                                     @Header("client") String client, @Header("version") String version,
                                                     @Body PaymentMethodRequestPojo paymentMethod);
    }

    /**
     * Same path and body type as PutConfirmOrderService; POST decodes the reply as
     * ConfirmOrderPojo, PUT as ConfirmOrderResponsePojo.
     */
    interface PostConfirmOrderService {
        @Headers("Content-Type: application/json")
        @POST("index.php?route=rest/confirm/confirm")
        Call<ConfirmOrderPojo> postConfirmOrder(@Header("X-Oc-Session") String sessionId, @Header("X-Oc-Merchant-Id") String merchantId,
                                                @Header("client") String client, @Header("version") String version,
                                                @Body PaymentMethodRequestPojo paymentMethod);
    }

    interface PutConfirmOrderService {
        @Headers("Content-Type: application/json")
        @PUT("index.php?route=rest/confirm/confirm")
        Call<ConfirmOrderResponsePojo> putConfirmOrder(@Header("X-Oc-Session") String sessionId, @Header("X-Oc-Merchant-Id") String merchantId,
                                                @Header("client") String client, @Header("version") String version,
                                                @Body PaymentMethodRequestPojo paymentMethod);
    }

    /**
     * Removal is a GET with no body, and the raw reply is returned for the implementation to read.
     */
    interface RemoveCouponService {
        @GET("index.php?route=rest/cart/removecoupon")
        @Headers("Content-Type: application/json")
        Call<ResponseBody> removeCoupon(@Header("X-Oc-Session") String sessionId, @Header("X-Oc-Merchant-Id") String merchantId,
                                        @Header("client") String client, @Header("version") String version);
    }

    /**
     * The coupon code travels as a Coupon object serialized into the JSON body.
     */
    interface ApplyCouponService {
        @Headers("Content-Type: application/json")
        @POST("index.php?route=rest/cart/coupon")
        Call<ResponseBody> applyCoupon(@Header("X-Oc-Session") String sessionId, @Header("X-Oc-Merchant-Id") String merchantId,
                                       @Header("client") String client, @Header("version") String version,
                                       @Body Coupon couponCode);
    }

    /**
     * The reply type is the shippingaddress package's BulkCartResponsePojo, a different class from
     * the one imported here, so it is written with its full name to keep the two apart.
     */
    interface PostShippingMethodService {

        @Headers("Content-Type: application/json")
        @POST("index.php?route=rest/shipping_method/shippingmethods")
        Call<com.talritia.atcostandroid.data.shippingaddress.pojo.BulkCartResponsePojo> postShippingMethod(@Header("X-Oc-Session") String sessionId, @Header("X-Oc-Merchant-Id") String merchantId,
                                                                                                          @Header("client") String client, @Header("version") String version,
                                                                                                          @Body ShippingMethodRequestPojo shippingMethod);
    }
}
