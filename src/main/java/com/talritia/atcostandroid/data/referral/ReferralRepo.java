/*
 * Declares an asynchronous referral lookup that reports to ReferralCallback, and its Retrofit
 * endpoint, which takes nothing beyond the session, merchant, client and version headers.
 */
package com.talritia.atcostandroid.data.referral;

import com.talritia.atcostandroid.referral.ReferralModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface ReferralRepo {

    void getReferral(ReferralCallback referralCallback);

    interface ReferralCallback {
        public void onSuccess(ReferralModel referralModel);

        public void onFailure(Throwable t);
    }

    interface ReferralService {
        @GET("index.php?route=rest/account/getReferral")
        Call<ReferralModel> getReferral(
                @Header("X-Oc-Session") String session,
                @Header("X-Oc-Merchant-Id") String merchantId,
                @Header("client") String client,
                @Header("version") String version
        );

    }


}
