/*
 * Sends the push-token registration through the shared Retrofit instance and passes the outcome to
 * the caller's callback. The callback is captured per call rather than kept in a field.
 * Overlapping registrations therefore each report to their own caller, and nothing is cached
 * between calls.
 */
package com.talritia.atcostandroid.data.fcm;

import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.data.fcm.pojo.FcmTokenData;
import com.talritia.atcostandroid.data.fcm.pojo.FcmTokenRegisterPojo;
import com.talritia.atcostandroid.util.RetrofitHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FcmRepoImpl implements FcmRepo {
    @Override
    public void registerFcmToken(final FcmTokenRegisterCallback fcmTokenRegisterCallback,FcmTokenData fcmTokenData) {
        RetrofitHelper.getInstance(null)
                .getRetrofit().create(FcmTokenRegisterService.class)
                .registerFcmToken(
                        TalriTiaApplication.SESSION_ID,
                        "YOUR_MERCHANT_ID",
                        "android",
                        "4.01", fcmTokenData
                ).enqueue(new Callback<FcmTokenRegisterPojo>() {
            @Override
            public void onResponse(Call<FcmTokenRegisterPojo> call, Response<FcmTokenRegisterPojo> response) {
                // Every HTTP response lands here, including error statuses. For a non-2xx status
                // Retrofit gives a null body, so onSuccess may receive null.
                fcmTokenRegisterCallback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<FcmTokenRegisterPojo> call, Throwable t) {
                // Reached only when the request could not complete or its reply could not be
                // converted.
                fcmTokenRegisterCallback.onFailure(t);
            }
        });
    }
}
