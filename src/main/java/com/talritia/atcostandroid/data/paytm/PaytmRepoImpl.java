/*
 * Implements both card payment calls with the Retrofit instance from RetrofitHelper. Each method
 * wraps the order id in a one-entry map under the key orderId and builds the service. It attaches
 * the current session id and fixed merchant, client and version headers. It then enqueues the
 * call, so the method returns before the server answers. The outcome is forwarded unchanged to the
 * caller's callback.
 */
package com.talritia.atcostandroid.data.paytm;

import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.data.paytm.pojo.InititatePaytmPojo;
import com.talritia.atcostandroid.data.paytm.pojo.PaytmStatusPojo;
import com.talritia.atcostandroid.util.RetrofitHelper;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PaytmRepoImpl implements PaytmRepo {

    @Override
    public void inititatePaytm(final InitiatePaytmCallabck initiatePaytmCallabck, String orderId) {

        // A new map is made per call; a null orderId is stored as a null value and is not
        // rejected.
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);

        // TalriTiaApplication.SESSION_ID is read when this method runs, so it must be set before
        // payment starts. A new service proxy is created on every call.
        Retrofit retrofit = RetrofitHelper.getInstance(null).getRetrofit();
        InititatePaytmService service = retrofit.create(InititatePaytmService.class);
        Call<InititatePaytmPojo> call = service.initiatePaytm(TalriTiaApplication.SESSION_ID,
                "MERCHANT_ID_PLACEHOLDER",
                "android","4.01",map);
        call.enqueue(new Callback<InititatePaytmPojo>() {
            @Override
            public void onResponse(Call<InititatePaytmPojo> call, Response<InititatePaytmPojo> response) {
                // onResponse also fires for non-success HTTP statuses, where body() is null, so
                // onSuccess can receive null and callers have to check it.
                initiatePaytmCallabck.onSuccess(response.body());

            }

            @Override
            public void onFailure(Call<InititatePaytmPojo> call, Throwable t) {
                // Reached on network errors or when the reply cannot be converted to
                // InititatePaytmPojo.
                initiatePaytmCallabck.onFailure(t);
            }
        });

    }

    @Override
    public void checkPaytmStatus(final PaytmStatusCallback paytmStatusCallback,String orderId){
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);

        // Built the same way as in inititatePaytm; the two calls have in common only the Retrofit
        // source and the session id.
        Retrofit retrofit = RetrofitHelper.getInstance(null).getRetrofit();
        CheckPaytmService service = retrofit.create(CheckPaytmService.class);
        Call<PaytmStatusPojo> call = service.checkPaytmStatus(TalriTiaApplication.SESSION_ID,
                "MERCHANT_ID_PLACEHOLDER",
                "android","4.01",map);
        call.enqueue(new Callback<PaytmStatusPojo>() {
            @Override
            public void onResponse(Call<PaytmStatusPojo> call, Response<PaytmStatusPojo> response) {
                paytmStatusCallback.onSuccess(response.body());

            }

            @Override
            public void onFailure(Call<PaytmStatusPojo> call, Throwable t) {
                paytmStatusCallback.onFailure(t);
            }
        });

    }
}
