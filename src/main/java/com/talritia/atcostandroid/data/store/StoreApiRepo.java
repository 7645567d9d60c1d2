/*
 * Defines the store data contract: the callback types for store details and contact-form results,
 * the repository methods, and the Retrofit endpoints behind them. An implementation builds calls
 * from StoreApiService and reports each outcome through one of the two callbacks, either success
 * or onFailure.
 */
package com.talritia.atcostandroid.data.store;

import com.talritia.atcostandroid.contactus.ContactUs;
import com.talritia.atcostandroid.contactus.ContactUsPojo;
import com.talritia.atcostandroid.data.store.pojo.StorePojo;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface StoreApiRepo {

    /**
     * Receives either the parsed store record through getStoreApi or a network or parse error
     * through onFailure.
     */
    interface GetStoreApiCallback {

        void getStoreApi(StorePojo storePojo);

        void onFailure(Throwable t);
    }

    interface ContactUsApiCallback {

        void onSuccess(ContactUsPojo contactUsPojo);

        void onFailure(Throwable t);
    }

    /**
     * In StoreApiRepoImpl this is true only when a cached store reply exists and its data is not
     * null.
     */
    boolean checkStoreApiInMemoryState();

    boolean getStockCheckoutStatus();

    /**
     * When forceNewCall is false, a cached result can be returned without a request.
     */
    void getStoreDetails(GetStoreApiCallback getStoreApiCallback, boolean forceNewCall);

    void submitQuery(ContactUsApiCallback contactUsApiCallback, String orderNumber, String email, String name, String emailContent);

    interface StoreApiService {

        /**
         * The query fixes id=0. The merchant id, client and version are sent as headers, and no
         * session header is sent.
         */
        @GET("index.php?route=feed/rest_api/stores&id=0")
        Call<StorePojo> storeApi(@Header("X-Oc-Merchant-Id") String xOcMerchantId,@Header("client") String client,@Header("version") String version);

        @Headers({"Content-Type: application/json"})
        @POST("index.php?route=rest/contact/send" )
        Call<ContactUsPojo> sendQuery(@Header("X-Oc-Session") String sessionId,@Header("X-Oc-Merchant-Id") String xOcMerchantId,@Header("client") String client,@Header("version") String version, @Body ContactUs contactUs);

        /**
         * Posts to the same route as sendQuery but returns the raw body. StoreApiRepoImpl uses
         * this variant and parses the JSON itself, reading "error" either as text or as an object.
         */
        @Headers({"Content-Type: application/json"})
        @POST("index.php?route=rest/contact/send" )
        Call<ResponseBody> sendQueryTemp(@Header("X-Oc-Session") String sessionId,@Header("X-Oc-Merchant-Id") String xOcMerchantId,@Header("client") String client,@Header("version") String version, @Body ContactUs contactUs);

    }
}
