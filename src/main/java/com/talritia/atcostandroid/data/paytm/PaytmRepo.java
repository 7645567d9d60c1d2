/*
 * Declares two card payment steps. inititatePaytm starts a payment for an order, and
 * checkPaytmStatus asks for its result. Each request goes through its own Retrofit service
 * interface and posts a JSON body holding the order id, with session, merchant, client and version
 * headers. Results come back through a matching two-method callback.
 */
package com.talritia.atcostandroid.data.paytm;

import com.talritia.atcostandroid.data.paytm.pojo.InititatePaytmPojo;
import com.talritia.atcostandroid.data.paytm.pojo.PaytmStatusPojo;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PaytmRepo {

    /**
     * The map parameter is sent as the JSON body; the implementation fills it with one entry,
     * keyed orderId.
     */
    public interface InititatePaytmService {
        @Headers("Content-Type: application/json")
        @POST("index.php?route=payment/paytm/initiatepaytm")
        Call<InititatePaytmPojo> initiatePaytm(@Header("X-Oc-Session") String sessionId,
                                                            @Header("X-Oc-Merchant-Id") String merchantId,
                                                            @Header("client") String client,
                                                            @Header("version") String version,
                                                            @Body HashMap<String,String> orderId);
    }
    public interface InitiatePaytmCallabck {
        void onSuccess(InititatePaytmPojo model);

        void onFailure(Throwable t);
    }
    void inititatePaytm(InitiatePaytmCallabck initiatePaytmCallabck, String orderId);

    /**
     * Takes the same headers and body shape as the initiate service but posts to the status route.
     */
    public interface CheckPaytmService {
        @Headers("Content-Type: application/json")
        @POST("index.php?route=payment/paytm/PaytmStatus")
        Call<PaytmStatusPojo> checkPaytmStatus(@Header("X-Oc-Session") String sessionId,
                                               @Header("X-Oc-Merchant-Id") String merchantId,
                                               @Header("client") String client,
                                               @Header("version") String version,
                                               @Body HashMap<String,String> orderId);
    }
    /**
     * Gets the parsed status, or the Throwable if the request could not complete or its reply
     * could not be converted.
     */
    public interface PaytmStatusCallback {
        void onSuccess(PaytmStatusPojo model);

        void onFailure(Throwable t);
    }
    void checkPaytmStatus(PaytmStatusCallback paytmStatusCallback,String orderId);
}
