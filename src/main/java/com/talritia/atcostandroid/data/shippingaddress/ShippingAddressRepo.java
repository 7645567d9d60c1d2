/*
 * Declares the checkout-side network contract: posting shipping and payment addresses, and
 * fetching shipping methods, the secondary cart and free-gift offer items. Each repository method
 * takes its own callback interface with a success method and onFailure. The nested Retrofit
 * interfaces describe the endpoints those methods call. Every endpoint sends merchant id, client
 * and version headers, and all but InstantDeliveryInfoService also send the X-Oc-Session header.
 */
package com.talritia.atcostandroid.data.shippingaddress;

import com.talritia.atcostandroid.data.info.pojo.InstantDeliveryInfoPojo;
import com.talritia.atcostandroid.data.shippingaddress.pojo.BulkCartResponsePojo;
import com.talritia.atcostandroid.data.shippingaddress.pojo.PaymentAddressRequestPojo;
import com.talritia.atcostandroid.data.shippingaddress.pojo.ShippingAddressRequestPojo;
import com.talritia.atcostandroid.data.shippingaddress.pojo.ShippingMethodResponsePojo;
import com.talritia.atcostandroid.data.shippingaddress.pojo.secondarycart.SecondaryCart;
import com.talritia.atcostandroid.data.shippingaddress.pojo.secondarycart.SecondaryCartPojo;
import com.talritia.atcostandroid.data.shippingaddress.pojo.shippingmethod.ShippingMethodResponsePojoNew;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ShippingAddressRepo {
    /**
     * The outcome carries no payload: only onSuccess or onFailure with the error.
     */
    void postShippingAddressService(PostShippingAddressCallback postCallback, ShippingAddressRequestPojo shippingAddressRequestPojo);

    /**
     * Reports through the same success/failure shape as the shipping address post.
     */
    void postPaymentAddressService(PostPaymentAddressCallback postCallback, PaymentAddressRequestPojo shippingAddressRequestPojo);

    /**
     * Results arrive through GetShippingMethodCallback.getShippingMethods, parsed with the
     * ShippingMethodResponsePojoNew type.
     */
    void getShippingMethodServiceNew(GetShippingMethodCallback getSecondaryCartCallback);

    /**
     * cart_id is sent in a JSON POST body, not as a query parameter.
     */
    void getSecondaryCart(GetSecondaryCartCallback getSecondaryCartCallback, String cart_id);

    /**
     * slot_id is sent as a one-entry JSON map in a POST body.
     */
    void getFreeGiftItems(GetFreeGiftCallback getFreeGiftCallback, String slot_id);


    /**
     * onSuccess signals that the server accepted the address; there is no response data to read.
     */
    interface PostShippingAddressCallback {
        void onSuccess();

        void onFailure(Throwable err);
    }

    /**
     * Free-gift items are parsed into the same SecondaryCartPojo type the secondary cart uses.
     */
    interface GetFreeGiftCallback {
        void onSuccess(SecondaryCartPojo freeGiftPojo);

        void onFailure(Throwable err);
    }

    /**
     * getShippingMethods is the success path and receives the parsed response.
     */
    interface GetShippingMethodCallback {
        void getShippingMethods(ShippingMethodResponsePojoNew shippingMethodResponsePojo);

        void onFailure(Throwable err);
    }

    /**
     * getSecondaryCart is the success path and receives the parsed cart.
     */
    interface GetSecondaryCartCallback {
        void getSecondaryCart(SecondaryCartPojo secondaryCartPojo);

        void onFailure(Throwable err);
    }

    /**
     * Shaped like PostShippingAddressCallback, but used for the payment address post.
     */
    interface PostPaymentAddressCallback {
        void onSuccess();

        void onFailure(Throwable err);
    }

    //Rest Api
    interface ShippingAddressService {
        /**
         * The JSON body is the serialized request object. The reply's success flag decides whether
         * the caller sees success or failure.
         */
        @Headers("Content-Type: application/json")
        @POST("index.php?route=rest/shipping_address/shippingaddress")
        Call<BulkCartResponsePojo> shippingAddress(@Header("X-Oc-Session") String session,
                                                   @Header("X-Oc-Merchant-Id") String merchantId,
                                                   @Header("client") String client,
                                                   @Header("version") String version,
                                                   @Body ShippingAddressRequestPojo shippingAddressRequestPojo);
    }

    /**
     * Uses the same BulkCartResponsePojo reply type as the shipping address post.
     */
    interface PaymentAddressService {
        @Headers("Content-Type: application/json")
        @POST("index.php?route=rest/payment_address/paymentaddress")
        Call<BulkCartResponsePojo> paymentAddress(@Header("X-Oc-Session") String session,
                                                  @Header("X-Oc-Merchant-Id") String merchantId,
                                                  @Header("client") String client,
                                                  @Header("version") String version,
                                                  @Body PaymentAddressRequestPojo shippingAddressRequestPojo);
    }

    /**
     * Same route and headers as GetShippingMethodServiceNew; only the type the reply is parsed
     * into differs. The implementation here uses the New variant.
     */
    interface GetShippingMethodService {
        @GET("index.php?route=rest/shipping_method/shippingmethods")
        @Headers("Content-Type: application/json")
        Call<ShippingMethodResponsePojo> getShippingMethod(@Header("X-Oc-Session") String session,
                                                           @Header("X-Oc-Merchant-Id") String merchantId, @Header("client") String client,
                                                           @Header("version") String version);
    }

    //Rest Api
    interface GetShippingMethodServiceNew {
        /**
         * Parses the shipping methods reply into ShippingMethodResponsePojoNew.
         */
        @GET("index.php?route=rest/shipping_method/shippingmethods")
        @Headers("Content-Type: application/json")
        Call<ShippingMethodResponsePojoNew> getShippingMethod(@Header("X-Oc-Session") String session,
                                                              @Header("X-Oc-Merchant-Id") String merchantId, @Header("client") String client,
                                                              @Header("version") String version);
    }

    //Rest Api
    interface GetSecondaryCartService {
        /**
         * A POST carrying the cart id as a JSON SecondaryCart body, with the session header.
         */
        @Headers("Content-Type: application/json")
        @POST("index.php?route=rest/cart/getSecondryCart")
        Call<SecondaryCartPojo> getSecondaryCart(@Header("X-Oc-Session") String session,
                                                 @Header("X-Oc-Merchant-Id") String merchantId,
                                                 @Header("client") String client,
                                                 @Header("version") String version,
                                                 @Body SecondaryCart secondaryCart);
    }

    /**
     * The information id is fixed in the route, and no session header is sent.
     */
    interface InstantDeliveryInfoService {
        @GET("index.php?route=feed/rest_api/information&id=13")
        Call<InstantDeliveryInfoPojo> deliveryInfoApi(@Header("X-Oc-Merchant-Id") String merchantId, @Header("client") String client, @Header("version") String version);
    }

    //Rest Api
    interface GetFreeGiftItemService {
        /**
         * The map is serialized as a JSON object, for example {"slot_id": "3"} for slot "3".
         */
        @Headers("Content-Type: application/json")
        @POST("index.php?route=rest/cart/getOfferItems")
        Call<SecondaryCartPojo> getFreeGiftItem(@Header("X-Oc-Session") String session,
                                                @Header("X-Oc-Merchant-Id") String merchantId,
                                                @Header("client") String client,
                                                @Header("version") String version,
                                                @Body Map<String, String> slotId);
    }
}
