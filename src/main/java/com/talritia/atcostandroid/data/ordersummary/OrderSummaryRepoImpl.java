/*
 * Drives checkout for the order summary screen by sending Retrofit requests and turning each reply
 * into calls on the caller's callback interfaces. The order confirmation is a chain.
 * beginCartConfirmationProcess builds the request objects and posts the payment method. If that
 * succeeds, postConfirmOrderService runs, and for cash on delivery putConfirmOrderService follows.
 * All three send the same paymentMethodRequestPojo and report to the same confirmOrderCallback.
 * setShippingType must run before beginCartConfirmationProcess for its code to reach the shipping
 * request. Separately, the shipping, payment-list, delivery-info and coupon methods each send one
 * request and report to the callback passed to them.
 */
package com.talritia.atcostandroid.data.ordersummary;

import android.text.TextUtils;

import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.data.cart.pojo.Coupon;
import com.talritia.atcostandroid.data.info.pojo.InstantDeliveryInfoPojo;
import com.talritia.atcostandroid.data.ordersummary.pojo.ConfirmOrderPojo;
import com.talritia.atcostandroid.data.ordersummary.pojo.ConfirmOrderResponsePojo;
import com.talritia.atcostandroid.data.ordersummary.pojo.PaymentMethodRequestPojo;
import com.talritia.atcostandroid.data.ordersummary.pojo.PaymentMethodsResponsePojo;
import com.talritia.atcostandroid.data.shippingaddress.pojo.BulkCartResponsePojo;
import com.talritia.atcostandroid.data.shippingaddress.pojo.ShippingMethodRequestPojo;
import com.talritia.atcostandroid.util.RetrofitHelper;
import com.talritia.atcostandroid.util.StringUtil;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class OrderSummaryRepoImpl implements OrderSummaryRepo {
  /**
   * Every success branch checks this flag, so while it is true, replies that would otherwise
   * succeed take the error or plain branch instead.
   */
  private boolean isDetached = false;
  private ConfirmOrderCallback confirmOrderCallback;
  private ShippingMethodCallback shippingMethodCallback;
  private ShippingMethodRequestPojo shippingMethodRequestPojo;
  private PaymentMethodRequestPojo paymentMethodRequestPojo;
  private String paymentCode;
  private String code;
  private boolean isHassleFree;
  /**
   * This is static, so the last delivery info fetched by any instance is held here and shared by
   * all instances.
   */
  private static InstantDeliveryInfoPojo instantDeliveryInfoPojo;
  /**
   * Built once per instance and reused by every method except getDeliveryInfo, which asks
   * RetrofitHelper again.
   */
  Retrofit retrofit = RetrofitHelper.getInstance(null).getRetrofit();
  /**
   * Held across calls so that a new remove request can cancel the one before it.
   */
  Call<ResponseBody> removeCouponCall;
  Call<ResponseBody> checkPaymentCall;

  /**
   * Saves the callback, payment code and hassle-free choice in fields, because the later steps of
   * the chain read them from there instead of taking parameters. The flag is sent as "1" or "0",
   * so true becomes "1".
   */
  @Override
  public void beginCartConfirmationProcess(String deliveryDate, String deliverySlot, String deliverySlotId,
      String comment, String paymentCode, String paymentMethod, boolean isHassleFree,
      String cartId, String freeItem,
      ConfirmOrderCallback confirmOrderCallback) {
    this.confirmOrderCallback = confirmOrderCallback;
    this.paymentCode = paymentCode;
    this.isHassleFree = isHassleFree;
    // A blank free item sends an empty array rather than an array holding one empty string.
    String[] array = {};
    if (!TextUtils.isEmpty(freeItem)) {
      array = new String[]{freeItem};
    }
    // The shipping method slot takes the code stored by setShippingType, which is null if that
    // method has not run.
    shippingMethodRequestPojo =
        new ShippingMethodRequestPojo(code, comment, deliveryDate, deliverySlot, deliverySlotId,
            isHassleFree ? "1" : "0", cartId, array);
    paymentMethodRequestPojo =
        new PaymentMethodRequestPojo(paymentMethod, "1", comment, deliveryDate, deliverySlot);
    paymentMethodRequestPojo.setHasslefree_delivery(!isHassleFree ? "0" : "1");
    // Starts the chain. The result comes back only through confirmOrderCallback.
    postPaymentMethodService();
  }

  /**
   * Reads isHassleFree from the last beginCartConfirmationProcess. If that has not run yet, the
   * field is still false and "0" is sent.
   */
  @Override
  public void postShippingMethodService(String shippingMethod, String deliveryDate, String deliveryTime, String deliverySlotId,
      String comment, String cartId,
      String freeItem, ShippingMethodCallback shippingMethodCallback) {
    this.shippingMethodCallback = shippingMethodCallback;
    String[] array = {};
    if (!TextUtils.isEmpty(freeItem)) {
      array = new String[]{freeItem};
    }
    shippingMethodRequestPojo =
        new ShippingMethodRequestPojo(shippingMethod, comment, deliveryDate, deliveryTime, deliverySlotId,
            isHassleFree ? "1" : "0", cartId, array);
    retrofit.create(PostShippingMethodService.class)
        .postShippingMethod(TalriTiaApplication.SESSION_ID, "YOUR_ENCRYPT_ID", "android",
            "4.01", shippingMethodRequestPojo)
        .enqueue(new Callback<BulkCartResponsePojo>() {
          @Override
          public void onResponse(Call<BulkCartResponsePojo> call,
              Response<BulkCartResponsePojo> response) {
            // Success needs a body whose isSuccess is true while the repo is not detached. The
            // exact login error text becomes a Throwable with message "401". Any other reply gets
            // a fixed retry message through onError.
            if (response != null && response.body() != null
                && response.body().isSuccess()
                && !isDetached) {
              shippingMethodCallback.onSuccess();
            } else if (response.body() != null && response.body().getError() != null
                && response.body().getError().equals("User is not logged in")) {
              shippingMethodCallback.onFailure(new Throwable("401"));
            } else {
              shippingMethodCallback.onError("Error in shipping, Please try again.");
            }
          }

          @Override
          public void onFailure(Call<BulkCartResponsePojo> call, Throwable t) {
            // Transport errors are passed to onFailure unchanged.
            shippingMethodCallback.onFailure(t);
          }
        });
  }

  /**
   * Only the code is kept; the fee argument is not stored.
   */
  @Override
  public void setShippingType(String code, float fee) {
    this.code = code;
  }

  @Override
  public void getPaymentMethodService(PaymentMethodsCallback paymentMethodsCallback) {
    retrofit.create(GetPaymentMethodService.class)
        .getPaymentMethod(TalriTiaApplication.SESSION_ID, "YOUR_ENCRYPT_ID", "android",
            "4.01").enqueue(new Callback<PaymentMethodsResponsePojo>() {
      @Override
      public void onResponse(Call<PaymentMethodsResponsePojo> call,
          Response<PaymentMethodsResponsePojo> response) {
        // Any non-null body reaches onSuccess, even when isSuccess is false or the repo is
        // detached. The caller therefore has to check the success flag itself. Only a missing body
        // becomes a failure.
        if (response.body() != null && response.body().isSuccess() && !isDetached) {
          paymentMethodsCallback.onSuccess(response.body());
        } else if (response.body() != null) {
          paymentMethodsCallback.onSuccess(response.body());
        } else {
          paymentMethodsCallback.onFailure(new IllegalStateException("Error Occured"));
        }
      }

      @Override
      public void onFailure(Call<PaymentMethodsResponsePojo> call, Throwable t) {
        paymentMethodsCallback.onFailure(t);
      }
    });
  }

  /**
   * Sends the payment method request built in beginCartConfirmationProcess. Calling it before that
   * method sends whatever paymentMethodRequestPojo holds at the time.
   */
  @Override
  public void postPaymentMethodService() {
    retrofit.create(PostPaymentMethodService.class)
        .postPaymentMethod(TalriTiaApplication.SESSION_ID, "YOUR_ENCRYPT_ID", "android",
            "4.01", paymentMethodRequestPojo)
        .enqueue(new Callback<com.talritia.atcostandroid.data.ordersummary.pojo.BulkCartResponsePojo>() {
          @Override
          public void onResponse(
              Call<com.talritia.atcostandroid.data.ordersummary.pojo.BulkCartResponsePojo> call,
              Response<com.talritia.atcostandroid.data.ordersummary.pojo.BulkCartResponsePojo> response) {
            // On success the chain continues to the confirm step. A rejected reply is reported
            // through onOrderConfirmed with a null order id and an error text, not through
            // onFailure, which is kept for transport errors.
            if (response.body() != null && response.body().isSuccess() && !isDetached) {
              postConfirmOrderService();
            } else {
              confirmOrderCallback.onOrderConfirmed(null, "Error in payment, Please try again.", 0);
            }
          }

          @Override
          public void onFailure(
              Call<com.talritia.atcostandroid.data.ordersummary.pojo.BulkCartResponsePojo> call,
              Throwable t) {
            confirmOrderCallback.onFailure(t);
          }
        });
  }

  @Override
  public void postConfirmOrderService() {
    retrofit.create(PostConfirmOrderService.class)
        .postConfirmOrder(TalriTiaApplication.SESSION_ID, "YOUR_ENCRYPT_ID", "android",
            "4.01", paymentMethodRequestPojo)
        .enqueue(new Callback<ConfirmOrderPojo>() {
          @Override
          public void onResponse(Call<ConfirmOrderPojo> call,
              Response<ConfirmOrderPojo> response) {
            // Continuing needs an HTTP success, a body and a data object. The stored paymentCode
            // then decides which callback receives the order.
            if (response.isSuccessful() && !isDetached
                && response.body() != null && response.body().getData() != null) {
              // Online payment gets the numeric order id as a string, for example 1052 becomes
              // "1052".
              if (paymentCode != null && paymentCode.equals("payu")) {
                confirmOrderCallback.onOnlineOrderConfirmed(
                    String.valueOf(response.body().getData().getOrderId()),
                    paymentMethodRequestPojo,  null);
              } else if (paymentCode != null && paymentCode.equals("paytm")) {
                // For paytm, a separate paytm order id is used when the server gives one. If that
                // id is empty, the plain order id is used.
                if (StringUtil.isEmptyString(response.body().getData().getPaytm_order_id())) {
                  confirmOrderCallback.onPaytmOrderConfirmed(
                      String.valueOf(response.body().getData().getOrderId()),
                      paymentMethodRequestPojo,  null);
                } else {
                  confirmOrderCallback.onPaytmOrderConfirmed(response.body().getData().getPaytm_order_id(),
                      paymentMethodRequestPojo, null);
                }
              } else if (paymentCode != null && paymentCode.equals("upi_intent")) {
                // UPI intent uses the same id choice as paytm but reports through
                // onUPIOrderConfirmed.
                if (StringUtil.isEmptyString(response.body().getData().getPaytm_order_id())) {
                  confirmOrderCallback.onUPIOrderConfirmed(
                          String.valueOf(response.body().getData().getOrderId()),
                          paymentMethodRequestPojo,  null);
                } else {
                  confirmOrderCallback.onUPIOrderConfirmed(response.body().getData().getPaytm_order_id(),
                          paymentMethodRequestPojo, null);
                }
              } else if (paymentCode != null && paymentCode.equals("cod")) {
                // Cash on delivery needs one more PUT before the order counts as confirmed. A
                // payment code other than these four ends the chain here without calling back.
                putConfirmOrderService();
              }
            } else if (response.body() != null && response.body().getError() != null) {
              // The server's own error text and error code are passed on, so the caller can tell
              // one rejection from another.
              confirmOrderCallback.onOrderConfirmed(null, response.body().getError(), response.body().getErrorCode());
            } else {
              // A reply with neither usable data nor an error string gets a fixed message and code
              // 0.
              confirmOrderCallback.onOrderConfirmed(null,
                  "Please validate your cart", 0);
            }
          }

          @Override
          public void onFailure(Call<ConfirmOrderPojo> call, Throwable t) {
            confirmOrderCallback.onFailure(t);
          }
        });
  }

  @Override
  public void putConfirmOrderService() {
    retrofit.create(PutConfirmOrderService.class)
        .putConfirmOrder(TalriTiaApplication.SESSION_ID, "YOUR_ENCRYPT_ID", "android",
            "4.01", paymentMethodRequestPojo)
        .enqueue(new Callback<ConfirmOrderResponsePojo>() {
          @Override
          public void onResponse(Call<ConfirmOrderResponsePojo> call,
              Response<ConfirmOrderResponsePojo> response) {
            // On success the order id goes back as a string with a null error. Any other reply
            // gets a null id and a fixed message.
            if (response.body() != null && response.body().isSuccess() && !isDetached) {
              confirmOrderCallback.onOrderConfirmed(String.valueOf(response.body().getOrderId()),
                  null, 0);
            } else {
              confirmOrderCallback.onOrderConfirmed(null,
                   "Error in confirmation, Please try again.", 0);
            }
          }

          @Override
          public void onFailure(Call<ConfirmOrderResponsePojo> call, Throwable t) {
            confirmOrderCallback.onFailure(t);
          }
        });
  }

  @Override
  public void getDeliveryInfo(GetDeliveryInfoCallback getDeliveryInfoCallback) {
    // Sends no session id, unlike the other requests here.
    RetrofitHelper.getInstance(null)
        .getRetrofit()
        .create(InstantDeliveryInfoService.class)
        .deliveryInfoApi("YOUR_ENCRYPT_ID", "android", "4.01")
        .enqueue(new Callback<InstantDeliveryInfoPojo>() {
          @Override
          public void onResponse(Call<InstantDeliveryInfoPojo> call,
              Response<InstantDeliveryInfoPojo> response) {
            if (response != null && response.body() != null) {
              // Cached in the static field before the callback runs, so the info is already stored
              // when the callback reads it.
              instantDeliveryInfoPojo = response.body();
              getDeliveryInfoCallback.getDeliveryInfo(instantDeliveryInfoPojo);
            } else {
              // A missing body is reported as a NullPointerException carrying a message, so the
              // caller still gets a Throwable.
              getDeliveryInfoCallback.onFailure(new NullPointerException("Response is null"));
            }
          }

          @Override
          public void onFailure(Call<InstantDeliveryInfoPojo> call, Throwable t) {
            getDeliveryInfoCallback.onFailure(t);
          }
        });
  }

  @Override
  public void applyCoupon(String couponCode, String paymentMethodCode,
      ApplyCouponCallback applyCouponCallback) {
    // The coupon code and payment method code go in one body, so the server checks the coupon
    // against that payment method.
    Coupon coupon = new Coupon();
    coupon.setCoupon(couponCode);
    coupon.setPayment_method(paymentMethodCode);
    retrofit.create(ApplyCouponService.class)
        .applyCoupon(TalriTiaApplication.SESSION_ID, "YOUR_ENCRYPT_ID", "android",
            "4.01", coupon)
        .enqueue(new Callback<ResponseBody>() {
          @Override
          public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
              // The raw body is read and parsed here instead of being mapped to a typed class. A
              // missing body or bad JSON throws, and the catch below turns that into onFailure
              // with the exception's message.
              String responseData = response.body().string();
              JSONObject jsonObject = new JSONObject(responseData);
              if (jsonObject.optBoolean("success")) {
                // Passes back the code that was sent along with the server's message. optString
                // gives an empty string when the key is absent.
                applyCouponCallback.onSuccess(couponCode, jsonObject.optString("coupon_message"));
              } else {
                applyCouponCallback.onFailure(jsonObject.optString("error"));
              }
            } catch (Exception e) {
              applyCouponCallback.onFailure(e.getMessage());
            }
          }

          @Override
          public void onFailure(Call<ResponseBody> call, Throwable t) {
            applyCouponCallback.onFailure(t.getMessage());
          }
        });
  }

  @Override
  public void removeCoupon(RemoveCouponCallback removeCouponCallback) {
    RemoveCouponService service = retrofit.create(RemoveCouponService.class);
    // An already executed call is cancelled and replaced by a fresh one
    if (removeCouponCall != null && removeCouponCall.isExecuted()) {
      removeCouponCall.cancel();
    }
    // Makes a new call when there is none or the old one was cancelled. A call that exists but has
    // not been executed is enqueued as it is.
    if (removeCouponCall == null || removeCouponCall.isCanceled()) {
      removeCouponCall =
          service.removeCoupon(TalriTiaApplication.SESSION_ID, "YOUR_ENCRYPT_ID", "android",
              "4.01");
    }
    removeCouponCall.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
          String responseData = response.body().string();
          JSONObject jsonObject = new JSONObject(responseData);
          if (jsonObject.optBoolean("success")) {
            removeCouponCallback.onSuccess();
          } else {
            // When the server refuses, this fixed text is shown and the server's own error is not
            // read.
            removeCouponCallback.onFailure(
                "Coupon is either invalid, expired or reached its usage limit!");
          }
        } catch (Exception e) {
          removeCouponCallback.onFailure(e.getMessage());
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        removeCouponCallback.onFailure(t.getMessage());
      }
    });
  }

  @Override
  public void checkPaymentForCouponService(String paymentMethodCode,
      checkPaymentCallback checkPaymentCallback) {
    HashMap<String, String> data = new HashMap<>();
    // The payment method is sent as a one-entry map under the key payment_method.
    data.put("payment_method", paymentMethodCode);
    CheckPaymentForCouponService service =
        retrofit.create(CheckPaymentForCouponService.class);
    // An already executed call is cancelled and replaced by a fresh one
    if (checkPaymentCall != null && checkPaymentCall.isExecuted()) {
      checkPaymentCall.cancel();
    }
    if (checkPaymentCall == null || checkPaymentCall.isCanceled()) {
      checkPaymentCall =
          service.checkPayment(TalriTiaApplication.SESSION_ID, "YOUR_ENCRYPT_ID", "android",
              "4.01", data);
    }
    checkPaymentCall.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
          String responseData = response.body().string();
          JSONObject jsonObject = new JSONObject(responseData);
          if (jsonObject.optBoolean("success")) {
            // Success echoes back the payment method code that was checked, so the caller knows
            // which choice passed.
            checkPaymentCallback.onSuccess(paymentMethodCode);
          } else {
            checkPaymentCallback.onFailure(jsonObject.optString("error"));
          }
        } catch (Exception e) {
          checkPaymentCallback.onFailure(e.getMessage());
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        checkPaymentCallback.onFailure(t.getMessage());
      }
    });
  }
}
