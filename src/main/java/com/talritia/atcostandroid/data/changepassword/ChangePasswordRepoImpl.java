/*
 * Runs the two password-change calls through Retrofit. Each builds the service from the shared
 * RetrofitHelper, sends the session id with fixed merchant, client and version headers, and
 * enqueues the call. Retrofit's reply is handed to the caller's callback without inspection.
 */
package com.talritia.atcostandroid.data.changepassword;

import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.data.changepassword.pojo.GetOTPReq;
import com.talritia.atcostandroid.data.changepassword.pojo.GetOTPRes;
import com.talritia.atcostandroid.data.changepassword.pojo.VerifyOTPAndChangePasswordReq;
import com.talritia.atcostandroid.data.changepassword.pojo.VerifyOTPAndChangePasswordRes;
import com.talritia.atcostandroid.util.RetrofitHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordRepoImpl implements ChangePasswordRepo {

    @Override
    public void getOTP(GetOTPReq getOTPReq, final GetOTPCallback getOTPCallback) {
        // A service proxy is created on each call from the shared Retrofit instance.
        ChangePasswordService service = RetrofitHelper.getInstance(null).getRetrofit().create(ChangePasswordService.class);
        // SESSION_ID is a static read at call time, so whatever session is set before this call is
        // the one sent.
        Call<GetOTPRes> call = service.getOTP(TalriTiaApplication.SESSION_ID, "YOUR_AUTH_KEY", "android", "4.01", getOTPReq);
        // enqueue returns at once. Retrofit runs the request in the background and, on Android,
        // delivers the callbacks on the main thread.
        call.enqueue(new Callback<GetOTPRes>() {
            @Override
            public void onResponse(Call<GetOTPRes> call, Response<GetOTPRes> response) {
                // Called for every HTTP status. On a non-2xx reply body() is null, so the callback
                // gets null rather than an error.
                getOTPCallback.onGetOTPLoaded(response.body());
            }

            @Override
            public void onFailure(Call<GetOTPRes> call, Throwable t) {
                // Only transport or conversion failures land here, such as no network or a body
                // Gson cannot parse.
                getOTPCallback.onFailure(t);
            }
        });
    }

    @Override
    public void verifyOTPAndChangePassword(VerifyOTPAndChangePasswordReq verifyOTPAndChangePasswordReq,
                                           final VerifyOTPAndChangePasswordCallback verifyOTPAndChangePasswordCallback) {
        ChangePasswordService service = RetrofitHelper.getInstance(null).getRetrofit().create(ChangePasswordService.class);
        Call<VerifyOTPAndChangePasswordRes> call = service.verifyOTPAndChangePassword(TalriTiaApplication.SESSION_ID,
                "YOUR_AUTH_KEY", "android", "4.01", verifyOTPAndChangePasswordReq);
        call.enqueue(new Callback<VerifyOTPAndChangePasswordRes>() {
            @Override
            public void onResponse(Call<VerifyOTPAndChangePasswordRes> call, Response<VerifyOTPAndChangePasswordRes> response) {
                // As in getOTP, any non-2xx status arrives here as a null body, not through
                // onFailure.
                verifyOTPAndChangePasswordCallback.onVerifyOTPAndChangePasswordLoaded(response.body());
            }

            @Override
            public void onFailure(Call<VerifyOTPAndChangePasswordRes> call, Throwable t) {
                verifyOTPAndChangePasswordCallback.onFailure(t);
            }
        });
    }
}
