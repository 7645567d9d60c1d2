/*
 * Declares how a session id is fetched: one asynchronous request whose outcome reaches the caller
 * through onSessionIdLoaded or onFailure. Its GET endpoint sends merchant, client and version
 * headers but no session header.
 */
package com.talritia.atcostandroid.data.session;

import com.talritia.atcostandroid.data.session.pojo.SessionIdPojo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface SessionIdRepo {

    void getSessionId(GetSessionIdCallback getSessionIdCallback);

    interface GetSessionIdCallback {
        void onSessionIdLoaded(String session);

        void onFailure(Throwable err);
    }

    //Rest Api
    interface SessionIdService {
        @GET("index.php?route=feed/rest_api/session")
        Call<SessionIdPojo> sessionId(@Header("X-Oc-Merchant-Id") String merchantId, @Header("client") String client, @Header("version") String version);
    }
}
