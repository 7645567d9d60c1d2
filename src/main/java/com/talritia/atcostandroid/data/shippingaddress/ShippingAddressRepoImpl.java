/*
 * Implements the shipping repository. Each Retrofit service is built from one lazily fetched
 * Retrofit instance, and each call is enqueued with the app-wide session id and fixed merchant,
 * client and version headers. Address posts decide the outcome from the body's success flag.
 * Shipping methods, secondary cart and free-gift calls pass the body straight through, so those
 * callers can receive null on a non-2xx reply. Transport and conversion errors reach onFailure
 * unchanged. No call is kept or cancelled, so overlapping requests each finish on their own.
 */
package com.talritia.atcostandroid.data.shippingaddress;

import android.util.Log;

import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.data.shippingaddress.pojo.BulkCartResponsePojo;
import com.talritia.atcostandroid.data.shippingaddress.pojo.PaymentAddressRequestPojo;
import com.talritia.atcostandroid.data.shippingaddress.pojo.ShippingAddressRequestPojo;
import com.talritia.atcostandroid.data.shippingaddress.pojo.secondarycart.SecondaryCart;
import com.talritia.atcostandroid.data.shippingaddress.pojo.secondarycart.SecondaryCartPojo;
import com.talritia.atcostandroid.data.shippingaddress.pojo.shippingmethod.ShippingMethodResponsePojoNew;
import com.talritia.atcostandroid.util.RetrofitHelper;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ShippingAddressRepoImpl implements ShippingAddressRepo {

    /**
     * Fetched on first use by whichever method runs first. Every method checks for null before
     * using it, so the methods can be called in any order.
     */
    Retrofit retrofit;

    @Override
    public void postShippingAddressService(PostShippingAddressCallback postShippingAddressCallback,
                                           ShippingAddressRequestPojo shippingAddressRequestPojo) {
        if (retrofit == null)
            retrofit = RetrofitHelper.getInstance(null).getRetrofit();

        // A fresh service proxy is created per request, while the Retrofit instance is reused.
        retrofit.create(ShippingAddressService.class)
                .shippingAddress(TalriTiaApplication.SESSION_ID, "YOUR_MERCHANT_ID", "android", "4.01",
                        shippingAddressRequestPojo)
                .enqueue(new Callback<BulkCartResponsePojo>() {
                    @Override
                    public void onResponse(Call<BulkCartResponsePojo> call, Response<BulkCartResponsePojo> response) {
                        // Success needs both a non-null body and isSuccess() true. A 2xx reply
                        // whose flag is false still goes to onFailure.
                        if (response.body() != null && response.body().isSuccess()) {
                            postShippingAddressCallback.onSuccess();
                        } else {
                            // The body's error message is reported when present; otherwise a
                            // generic failure carrying the HTTP status code is reported.
                            if (response.body() != null && response.body().getError() != null)
                                postShippingAddressCallback.onFailure(new Throwable(response.body().getError()));
                            else
                                postShippingAddressCallback.onFailure(new Throwable("Request failed with status " + response.code()));
                        }
                    }

                    @Override
                    public void onFailure(Call<BulkCartResponsePojo> call, Throwable t) {
                        postShippingAddressCallback.onFailure(t);
                    }
                });
    }


    @Override
    public void getShippingMethodServiceNew(GetShippingMethodCallback getShippingMethodCallback) {
        if (retrofit == null)
            retrofit = RetrofitHelper.getInstance(null).getRetrofit();

        retrofit.create(GetShippingMethodServiceNew.class)
                .getShippingMethod(TalriTiaApplication.SESSION_ID, "YOUR_MERCHANT_ID", "android", "4.01")
                .enqueue(new Callback<ShippingMethodResponsePojoNew>() {
                    @Override
                    public void onResponse(Call<ShippingMethodResponsePojoNew> call, Response<ShippingMethodResponsePojoNew> response) {
                        // The body is passed on as-is and is null when the HTTP status is not 2xx.
                        getShippingMethodCallback.getShippingMethods(response.body());
                    }

                    @Override
                    public void onFailure(Call<ShippingMethodResponsePojoNew> call, Throwable t) {
                        getShippingMethodCallback.onFailure(t);
                    }
                });
    }

    @Override
    public void getSecondaryCart(GetSecondaryCartCallback getSecondaryCartCallback, String cartId) {
        // The concatenation turns a null cart id into the text "null" for the log message.
        Log.d("mytag", cartId + "");
        SecondaryCart secondaryCart = new SecondaryCart(cartId);
        secondaryCart.setCartId(cartId);
        if (retrofit == null)
            retrofit = RetrofitHelper.getInstance(null).getRetrofit();

        retrofit.create(GetSecondaryCartService.class)
                .getSecondaryCart(TalriTiaApplication.SESSION_ID, "YOUR_MERCHANT_ID", "android", "4.01", secondaryCart)
                .enqueue(new Callback<SecondaryCartPojo>() {
                    @Override
                    public void onResponse(Call<SecondaryCartPojo> call, Response<SecondaryCartPojo> response) {
                        // A null body from a non-2xx reply is passed on to the caller unchanged.
                        getSecondaryCartCallback.getSecondaryCart(response.body());
                    }

                    @Override
                    public void onFailure(Call<SecondaryCartPojo> call, Throwable t) {
                        getSecondaryCartCallback.onFailure(t);
                    }
                });
    }

    @Override
    public void getFreeGiftItems(GetFreeGiftCallback getFreeGiftCallback, String slotId) {
        // Builds the one-entry map that becomes the POST body {"slot_id": slotId}.
        Map<String, String> stringSet = new HashMap<String, String>();
        stringSet.put("slot_id", slotId);
        if (retrofit == null)
            retrofit = RetrofitHelper.getInstance(null).getRetrofit();

        retrofit.create(GetFreeGiftItemService.class)
                .getFreeGiftItem(TalriTiaApplication.SESSION_ID, "YOUR_MERCHANT_ID", "android", "4.01", stringSet)
                .enqueue(new Callback<SecondaryCartPojo>() {
                    @Override
                    public void onResponse(Call<SecondaryCartPojo> call, Response<SecondaryCartPojo> response) {
                        // Free-gift items are passed on without checking for a null body.
                        getFreeGiftCallback.onSuccess(response.body());
                    }

                    @Override
                    public void onFailure(Call<SecondaryCartPojo> call, Throwable t) {
                        getFreeGiftCallback.onFailure(t);
                    }
                });
    }

    @Override
    public void postPaymentAddressService(PostPaymentAddressCallback postPaymentCallback,
                                          PaymentAddressRequestPojo
                                                  paymentAddressRequestPojo) {
        if (retrofit == null)
            retrofit = RetrofitHelper.getInstance(null).getRetrofit();

        retrofit.create(PaymentAddressService.class)
                .paymentAddress(TalriTiaApplication.SESSION_ID, "YOUR_MERCHANT_ID", "android", "4.01",
                        paymentAddressRequestPojo)
                .enqueue(new Callback<BulkCartResponsePojo>() {
                    @Override
                    public void onResponse(Call<BulkCartResponsePojo> call, Response<BulkCartResponsePojo> response) {

                        // Uses the same success test as the shipping address post.
                        if (response.body() != null && response.body().isSuccess()) {
                            postPaymentCallback.onSuccess();
                        } else {
                            // Every non-success reply reports this one fixed message. No server
                            // error text or HTTP status is forwarded.
                            postPaymentCallback.onFailure(new Throwable("Please validate your cart."));
                        }

                    }

                    @Override
                    public void onFailure(Call<BulkCartResponsePojo> call, Throwable t) {
                        // Transport and conversion errors are forwarded unchanged.
                        postPaymentCallback.onFailure(t);
                    }
                });
    }
}
