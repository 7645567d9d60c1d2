/*
 * Requests referral data with the stored session id through ReferralService and passes the parsed
 * body or the transport error to the given ReferralCallback, logging each outcome under the tag
 * ReferralRepoImpl.
 */
package com.talritia.atcostandroid.data.referral;

import android.util.Log;

import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.referral.ReferralModel;
import com.talritia.atcostandroid.util.RetrofitHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ReferralRepoImpl implements ReferralRepo {

    @Override
    public void getReferral(ReferralCallback referralCallback) {
        Retrofit retrofit = RetrofitHelper.getInstance(null).getRetrofit();
        ReferralService service = retrofit.create(ReferralService.class);

        service.getReferral(TalriTiaApplication.SESSION_ID,
                "YOUR_MERCHANT_ID",
                "android",
                "4.01").
                enqueue(new Callback<ReferralModel>() {
                    @Override
                    public void onResponse(Call<ReferralModel> call, Response<ReferralModel> response) {
                        // onSuccess is called for any HTTP status with whatever response.body()
                        // holds, which Retrofit leaves null for a non-2xx status; the log line
                        // runs only after the callback returns.
                        referralCallback.onSuccess(response.body());
                        Log.d("ReferralRepoImpl", "onResponse: " + response.body());


                    }

                    @Override
                    public void onFailure(Call<ReferralModel> call, Throwable t) {
                        referralCallback.onFailure(t);
                        Log.d("ReferralRepoImpl", "onFailure: "+t.toString());
                    }
                });

    }

}
