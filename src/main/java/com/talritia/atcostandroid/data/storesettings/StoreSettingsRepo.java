/*
 * Defines the contract for loading store settings and the current cart: a callback type and a
 * repository method for each, and the Retrofit services that perform the requests. The forceNew
 * flag on each method lets a caller skip any cached result.
 */
package com.talritia.atcostandroid.data.storesettings;

import com.talritia.atcostandroid.data.storesettings.cartpojo.GetCartServiceApiPOJO;
import com.talritia.atcostandroid.data.storesettings.pojo.StoreSettingsPojo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

public interface StoreSettingsRepo {
    /**
     * Receives either the parsed settings or a network or response error.
     */
    interface StoreSettingsApiCallback {
        void onFailure(Throwable t);

        void getStoreSettings(StoreSettingsPojo storeSettingsPojo);

    }

    /**
     * Receives either the parsed cart or a network or response error.
     */
    interface GetCartServiceApiCallback {
        void onFailure(Throwable t);

        void getCartService(GetCartServiceApiPOJO getCartServiceApiPOJO);
    }

    /**
     * With forceNew false, an implementation may answer from a cached result without a request.
     */
    void getStoreSettings(StoreSettingsApiCallback storeSettingsApiCallback, boolean forceNew);

    void getCartService(GetCartServiceApiCallback getCartServiceApiCallback, boolean forceNew);

    interface StoreSettingsAPIService {
        /**
         * The query fixes id=0. No session header is sent, unlike the cart request.
         */
        @GET("index.php?route=feed/rest_api/storesettings&id=0")
        Call<StoreSettingsPojo> storeSettingApi(@Header("X-Oc-Merchant-Id") String xOcMerchantId, @Header("client") String client, @Header("version") String version);

    }

    interface GetCartService {
        /**
         * The parameter named xOcMerchantSession fills the X-Oc-Session header.
         */
        @GET("index.php?route=rest/cart/cart")
        @Headers({"Content-Type: application/json"})
        Call<GetCartServiceApiPOJO> getCartMethod(@Header("X-Oc-Session") String xOcMerchantSession, @Header("X-Oc-Merchant-Id") String xOcMerchantId,
                                                  @Header("client") String client, @Header("version") String version);
    }
}
