/*
 * Fetches order tracking details asynchronously. Each call builds a service proxy from the
 * Retrofit instance given by RetrofitHelper and sends the order number with fixed merchant,
 * client, version and asapi values. The outcome goes straight to the caller's callback.
 */
package com.talritia.atcostandroid.data.ordertracking;

import com.talritia.atcostandroid.data.ordertracking.ordertrackingpojo.OrderTrackingDetailsPojo;
import com.talritia.atcostandroid.util.RetrofitHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class OrderTrackingRepoImpl implements OrderTrackingRepo{

    @Override
    public void getOrderTracking(String orderNo, final GetOrderTrackingCallback getOrderTrackingCallback) {
        Retrofit retrofit = RetrofitHelper.getInstance(null).getRetrofit();
        OrderTrackingService service = retrofit.create(OrderTrackingService.class);
        // Only orderNo varies between calls; every other argument is fixed here.
        Call<OrderTrackingDetailsPojo> call = service.orderTrackingDetails("MERCHANT_ID_PLACEHOLDER",
                "android",
                "4.01",orderNo,"1");
        call.enqueue(new Callback<OrderTrackingDetailsPojo>() {
            @Override
            public void onResponse(Call<OrderTrackingDetailsPojo> call, Response<OrderTrackingDetailsPojo> response) {
                // Retrofit calls onResponse for any HTTP reply, so on a non-success status body()
                // is null and the callback receives null rather than an error.
                getOrderTrackingCallback.onOrderTracking(response.body());
            }

            @Override
            public void onFailure(Call<OrderTrackingDetailsPojo> call, Throwable t) {
                getOrderTrackingCallback.onFailure(t);
            }
        });
    }
}
