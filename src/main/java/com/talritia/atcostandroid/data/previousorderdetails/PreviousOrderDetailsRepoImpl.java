/*
 * Fetches one previous order by id through Retrofit and passes the outcome to the caller. A 2xx
 * response delivers the parsed body, while a non-2xx status or a transport error goes to
 * onFailure. getOrder returns at once, and the callback fires later.
 */
package com.talritia.atcostandroid.data.previousorderdetails;

import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.data.previousorderdetails.previousorderdetailspojo.PreviousOrderDetailsPojo;
import com.talritia.atcostandroid.util.RetrofitHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreviousOrderDetailsRepoImpl implements PreviousOrderDetailsRepo {

    private GetPreviousOrderDetailsCallback getPreviousOrderDetailsCallback;

    @Override
    public void getOrder(String orderId, GetPreviousOrderDetailsCallback getPreviousOrderDetailsCallback) {
        this.getPreviousOrderDetailsCallback = getPreviousOrderDetailsCallback;
        PreviousOrderHistoryService service = RetrofitHelper.getInstance(null).getRetrofit().create(PreviousOrderHistoryService.class);
        // Inside the anonymous Callback, the name getPreviousOrderDetailsCallback refers to the
        // method parameter, which shadows the field, so each request answers the callback passed
        // with it even if getOrder is called again.
        service.previousOrderDetails(TalriTiaApplication.SESSION_ID,
                "YOUR_MERCHANT_ID",
                "android",
                "4.01",
                orderId
        ).enqueue(new Callback<PreviousOrderDetailsPojo>() {
            // Retrofit calls this for any HTTP status; on a non-2xx response body() is null, so
            // such a response is passed on as a failure.
            @Override
            public void onResponse(Call<PreviousOrderDetailsPojo> call, Response<PreviousOrderDetailsPojo> response) {
                if (!response.isSuccessful()) {
                    // For example, a 404 reaches the caller as an Exception whose message is "HTTP
                    // 404".
                    getPreviousOrderDetailsCallback.onFailure(new Exception("HTTP " + response.code()));
                    return;
                }
                getPreviousOrderDetailsCallback.onPreviousOrderDetails(response.body());
            }

            @Override
            public void onFailure(Call<PreviousOrderDetailsPojo> call, Throwable t) {
                getPreviousOrderDetailsCallback.onFailure(t);
            }
        });

    }
}
