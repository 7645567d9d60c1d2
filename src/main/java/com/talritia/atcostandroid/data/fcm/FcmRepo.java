/*
 * Defines push-token registration: one asynchronous method, the Retrofit POST service it uses and
 * a callback for the outcome. The token data travels as a JSON body, together with the session,
 * merchant id, client and version headers.
 */
package com.talritia.atcostandroid.data.fcm;

import com.talritia.atcostandroid.data.fcm.pojo.FcmTokenData;
import com.talritia.atcostandroid.data.fcm.pojo.FcmTokenRegisterPojo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface FcmRepo {
    /**
     * The callback comes before the data in the argument order.
     */
    void registerFcmToken(FcmTokenRegisterCallback fcmTokenRegisterCallback, FcmTokenData fcmTokenData);

    interface FcmTokenRegisterService {
        @Headers("Content-Type: application/json")
        @POST("index.php?route=rest/fcm/register")
        Call<FcmTokenRegisterPojo> registerFcmToken(
                @Header("X-Oc-Session") String sessionId,
                @Header("X-Oc-Merchant-Id") String merchantId,
                @Header("client") String client,
                @Header("version") String version,
                @Body FcmTokenData fcmTokenData);
    }

    interface FcmTokenRegisterCallback {
        void onSuccess(FcmTokenRegisterPojo fcmTokenPojo);
        void onFailure(Throwable t);
    }

}
