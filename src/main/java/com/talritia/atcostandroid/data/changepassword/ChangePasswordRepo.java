/*
 * Changes a password with a one-time code, in two calls. getOTP asks the server to issue a code,
 * then verifyOTPAndChangePassword submits the caller's request with it. The interface does not
 * enforce that order. Each method reports through its own callback interface, and
 * ChangePasswordService declares the Retrofit endpoints, each sending session, merchant, client
 * and version headers.
 */
package com.talritia.atcostandroid.data.changepassword;

import com.talritia.atcostandroid.data.changepassword.pojo.GetOTPReq;
import com.talritia.atcostandroid.data.changepassword.pojo.GetOTPRes;
import com.talritia.atcostandroid.data.changepassword.pojo.VerifyOTPAndChangePasswordReq;
import com.talritia.atcostandroid.data.changepassword.pojo.VerifyOTPAndChangePasswordRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface ChangePasswordRepo {

    /**
     * Asynchronous: the result arrives later through one of the callback's two methods, not as a
     * return value.
     */
    void getOTP(GetOTPReq getOTPReq, GetOTPCallback getOTPCallback);

    void verifyOTPAndChangePassword(VerifyOTPAndChangePasswordReq verifyOTPAndChangePasswordReq,
                                    VerifyOTPAndChangePasswordCallback verifyOTPAndChangePasswordCallback);

    /**
     * In ChangePasswordRepoImpl, onGetOTPLoaded receives the parsed body, which can be null, and
     * onFailure receives the error when no usable response arrived.
     */
    interface GetOTPCallback {
        void onGetOTPLoaded(GetOTPRes getOTPRes);

        void onFailure(Throwable throwable);
    }

    interface VerifyOTPAndChangePasswordCallback {
        void onVerifyOTPAndChangePasswordLoaded(VerifyOTPAndChangePasswordRes verifyOTPAndChangePasswordRes);

        void onFailure(Throwable throwable);
    }

    interface ChangePasswordService {
        /**
         * The request body is JSON. The route is carried in the query string of index.php and is
         * resolved against the Retrofit base URL.
         */
        @Headers({
                "Content-Type: application/json"
        })
        @POST("index.php?route=rest/account/getPasswordOTP")
        Call<GetOTPRes> getOTP(@Header("X-Oc-Session") String sessionId,
                               @Header("X-Oc-Merchant-Id") String merchantId,
                               @Header("client") String client,
                               @Header("version") String version,
                               @Body GetOTPReq getOTPReq);

        /**
         * Same headers as getOTP, but sent with PUT to a different route.
         */
        @Headers({
                "Content-Type: application/json"
        })
        @PUT("index.php?route=rest/account/passwordOTP")
        Call<VerifyOTPAndChangePasswordRes> verifyOTPAndChangePassword(@Header("X-Oc-Session") String sessionId,
                                                                       @Header("X-Oc-Merchant-Id") String merchantId,
                                                                       @Header("client") String client,
                                                                       @Header("version") String version,
                                                                       @Body VerifyOTPAndChangePasswordReq verifyOTPAndChangePasswordReq);
    }
}
