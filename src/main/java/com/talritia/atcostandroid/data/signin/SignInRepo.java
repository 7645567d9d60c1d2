/*
 * Declares the sign-in data layer: the operations an implementation provides, the callbacks it
 * reports through, and Retrofit interfaces describing each HTTP endpoint. Callers pass a request
 * object and a callback to methods such as signIn, signInOtp or confirmOtp. Results come back
 * through onSignInComplete, onSuccess or onFailure rather than as return values. Stored user state
 * is read or cleared synchronously through getUserDetails, areUserCredentialsPresent and
 * removeUserCredentials. Most endpoints send session id, merchant id, client and version headers.
 * The configuration call and the two form-data OTP calls leave out the session header.
 */
package com.talritia.atcostandroid.data.signin;

import com.talritia.atcostandroid.data.config.pojo.APIConfig;
import com.talritia.atcostandroid.data.signin.pojo.ChangePasswordRequestPojo;
import com.talritia.atcostandroid.data.signin.pojo.ConfirmOtpRequestPojo;
import com.talritia.atcostandroid.data.signin.pojo.OtpPojo;
import com.talritia.atcostandroid.data.signin.pojo.SignInAutoRequestPojo;
import com.talritia.atcostandroid.data.signin.pojo.SignInOtpRequestPojo;
import com.talritia.atcostandroid.data.signin.pojo.SignInPojo;
import com.talritia.atcostandroid.data.signin.pojo.SignInRealmPojo;
import com.talritia.atcostandroid.data.signin.pojo.SignInRequestPojo;
import com.talritia.atcostandroid.data.signin.pojo.UserAddressPojo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface SignInRepo {

    /**
     * Takes the session id from the caller, and the result reaches signInCallback instead of being
     * returned.
     */
    void signIn(SignInCallback signInCallback, SignInRequestPojo signInPojo, String sessionID);

    void signInAuto(SignInCallback signInCallback, SignInAutoRequestPojo signInPojo, String sessionID);

    /**
     * Reports through OtpCallback, whose two failure methods separate a thrown error from a plain
     * error message.
     */
    void signInOtp(OtpCallback otpCallback, SignInOtpRequestPojo signInOtpRequestPojo, String sessionID);

    void confirmOtp(SignInCallback signInCallback, ConfirmOtpRequestPojo confirmOtpRequestPojo, String sessionID);

    void logout(LogoutCallback logoutCallback);

    void changePassword(ChangePasswordRequestPojo changePasswordRequestPojo, LogoutCallback logoutCallback);

    void forgotPassword(ForgotPasswordCallback forgotPasswordCallback, SignInRequestPojo signInRequestPojo);

    /**
     * Answers synchronously from stored data, unlike the callback-based network methods above.
     */
    SignInRealmPojo getUserDetails();

    boolean areUserCredentialsPresent();

    void removeUserCredentials();

    /**
     * Takes the Response of a finished sign-in together with the callback, so it runs only after a
     * sign-in response exists.
     */
    void getAddress( String sessionID,SignInCallback signInCallback,Response<SignInPojo> response);

    void config(ConfigCallback configCallback);

    void storeUserDetails(SignInPojo signInPojo);

    boolean isMoveToUpdateScreen();

    boolean isOtpLogin();

    /**
     * Shared by signIn, signInAuto, confirmOtp and getAddress, so each of them ends in
     * onSignInComplete or onFailure.
     */
    interface SignInCallback {
        void onSignInComplete(SignInPojo signInPojo);

        void onFailure(Throwable error);
    }


    interface ConfigCallback {
        void onSuccess(APIConfig apiConfig);

        void onFailure(Throwable error);
    }


    /**
     * Declares three abstract methods, two of them overloads of onFailure, so it cannot be
     * implemented as a lambda; implementers must handle both failure forms.
     */
    interface OtpCallback {
        void onSuccess(String message);
        void onFailure(Throwable error);

        void onFailure(String errorMessage);
    }

    /**
     * Used by both logout and changePassword, and both deliver a SignInPojo on success.
     */
    interface LogoutCallback {
        void onSuccess(SignInPojo signInPojo);

        void onFailure(Throwable error);
    }

    interface ForgotPasswordCallback {
        void onForgotPassword(SignInPojo signInPojo);

        void onFailure(Throwable error);
    }

    /**
     * signIn and signInAuto post to the same route and differ only in their request body type.
     */
    interface SignInService {
        @Headers({
                "Content-Type: application/json"
        })
        @POST("index.php?route=rest/login/login")
        Call<SignInPojo> signIn(@Header("X-Oc-Session") String sessionId,
                                @Header("X-Oc-Merchant-Id") String merchantId,
                                @Header("client") String client,
                                @Header("version") String version,
                                @Body SignInRequestPojo pojo);

        @Headers({
                "Content-Type: application/json"
        })
        @POST("index.php?route=rest/login/login")
        Call<SignInPojo> signInAuto(@Header("X-Oc-Session") String sessionId,
                                    @Header("X-Oc-Merchant-Id") String merchantId,
                                    @Header("client") String client,
                                    @Header("version") String version,
                                    @Body SignInAutoRequestPojo signInPojo);

        @Headers({
                "Content-Type: application/json"
        })
        @POST("index.php?route=rest/account/getOTP")
        Call<OtpPojo> signInOtp(@Header("X-Oc-Session") String sessionId, @Header("X-Oc-Merchant-Id") String merchantId,
                                @Header("client") String client,
                                @Header("version") String version,
                                @Body SignInOtpRequestPojo signInOtpRequestPojo);


        /**
         * Form-encoded variant of the OTP request: it sends a FieldMap instead of a JSON body and
         * no session header. FormUrlEncoded makes Retrofit set the form content type, so no
         * Content-Type header is declared.
         */
        @FormUrlEncoded
        @POST("index.php?route=rest/account/getOTP")
        Call<OtpPojo> signInOtpWithFormData(@Header("X-Oc-Merchant-Id") String merchantId,
                                            @Header("client") String client,
                                            @Header("version") String version,
                                            @FieldMap Map<String, String> body);


        @Headers({
                "Content-Type: application/json"
        })
        @POST("index.php?route=rest/login/loginOtp")
        Call<SignInPojo> confirmOtp(@Header("X-Oc-Session") String sessionId, @Header("X-Oc-Merchant-Id") String merchantId,
                                    @Header("client") String client,
                                    @Header("version") String version,
                                    @Body ConfirmOtpRequestPojo confirmOtpRequestPojo);

        /**
         * Same route as confirmOtp, but the fields go as form data and no session header is sent.
         */
        @FormUrlEncoded
        @POST("index.php?route=rest/login/loginOtp")
        Call<SignInPojo> confirmOtpWithFormData(@Header("X-Oc-Merchant-Id") String merchantId,
                                                @Header("client") String client,
                                                @Header("version") String version,
                                                @FieldMap Map<String, String> confirmOtpRequestPojo);
    }

    /**
     * Sends headers only, with no request body.
     */
    interface LogoutService {
        @Headers({
                "Content-Type: application/json"
        })
        @POST("index.php?route=rest/logout/logout")
        Call<SignInPojo> logout(@Header("X-Oc-Session") String sessionId, @Header("X-Oc-Merchant-Id") String merchantId,
                                @Header("client") String client,
                                @Header("version") String version);
    }

    /**
     * forgotPassword uses POST with a SignInRequestPojo, while changePassword uses PUT on a
     * separate account route.
     */
    interface PasswordManageService {
        //initiate forgot password flow
        @Headers({
                "Content-Type: application/json"
        })
        @POST("index.php?route=rest/forgotten/forgotten")
        Call<SignInPojo> forgotPassword(@Header("X-Oc-Session") String sessionId, @Header("X-Oc-Merchant-Id") String merchantId,
                                        @Header("client") String client,
                                        @Header("version") String version, @Body SignInRequestPojo signInRequestPojo);

        //change password service
        @Headers({
                "Content-Type: application/json"
        })
        @PUT("index.php?route=rest/account/password")
        Call<SignInPojo> changePassword(@Header("X-Oc-Session") String sessionId, @Header("X-Oc-Merchant-Id") String merchantId,
                                        @Header("client") String client,
                                        @Header("version") String version, @Body ChangePasswordRequestPojo changePasswordRequestPojo);
    }


    /**
     * Needs only merchant, client and version headers, with no session id.
     */
    interface Configuration {
        @Headers({"Content-Type: application/json"})
        @GET("index.php?route=rest/configuration")
        Call<APIConfig> getConfig(@Header("X-Oc-Merchant-Id") String merchantId,
                                  @Header("client") String client,
                                  @Header("version") String version);
    }

    /**
     * The address id goes as the query parameter id; Retrofit leaves out a query parameter whose
     * value is null.
     */
    interface GetAddressService {
        @Headers({"Content-Type: application/json"})
        @GET("index.php?route=rest/account/address")
        Call<UserAddressPojo> getAddress(@Header("X-Oc-Session") String sessionId,
                                         @Header("X-Oc-Merchant-Id") String merchantId,
                                         @Header("client") String client,
                                         @Header("version") String version,
                                         @Query("id") String addressId);
    }

}
