/*
 * Implements the refund repository by creating a Retrofit service on each call, adding the
 * application session id and fixed header values, and enqueuing the request asynchronously. Each
 * Retrofit callback is forwarded directly to the caller's callback.
 */
package com.talritia.atcostandroid.data.refund;

import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.data.refund.refundpojo.OrderDetails;
import com.talritia.atcostandroid.data.refund.refundpojo.RefundOrderObj;
import com.talritia.atcostandroid.data.refund.refundpojo.RefundRes;
import com.talritia.atcostandroid.util.RetrofitHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RefundOrderRepoImp implements RefundOrderRepo {

    /**
     * These hold the callback from the latest call to each method, and a new call overwrites the
     * earlier one. The enqueued request uses the final parameter it captured, not this field.
     */
    RefundOrderRepo.PostRefundOrderCallback postRefundOrderCallback;
    RefundOrderRepo.GetOrderDetailListCallback getOrderDetailListCallback;

    @Override
    public void getOrderDetail(String orderId, final GetOrderDetailListCallback orderDetailListCallback) {
        this.getOrderDetailListCallback = orderDetailListCallback;
        // The method returns before the reply arrives. SESSION_ID is read at call time, and if it
        // is still null Retrofit leaves out that header.
        RetrofitHelper.getInstance(null).getRetrofit().create(OrderDetailsListService.class)
                .orderDetailsList(TalriTiaApplication.SESSION_ID,"MERCHANT_ID_PLACEHOLDER","android","4.01",orderId)
                .enqueue(new Callback<OrderDetails>() {
                    @Override
                    public void onResponse(Call<OrderDetails> call, Response<OrderDetails> response) {
                        // Retrofit also sends non-2xx replies here with a null body, so
                        // onOrderDetailLoaded can receive null.
                        orderDetailListCallback.onOrderDetailLoaded(response.body());
                    }

                    @Override
                    public void onFailure(Call<OrderDetails> call, Throwable t) {
                        orderDetailListCallback.onFailure(t);
                    }
                });
    }

    @Override
    public void refundOrder(RefundOrderObj refundOrderObj, final PostRefundOrderCallback postRefundOrderCallback) {
        this.postRefundOrderCallback = postRefundOrderCallback;
        RetrofitHelper.getInstance(null).getRetrofit().create(RefundOrderService.class)
                .refund(TalriTiaApplication.SESSION_ID,"MERCHANT_ID_PLACEHOLDER","android","4.01",refundOrderObj)
                .enqueue(new Callback<RefundRes>() {
                    @Override
                    public void onResponse(Call<RefundRes> call, Response<RefundRes> response) {
                        // As with order details, an error status reaches onRefundResponse with a
                        // null RefundRes instead of going to onFailure.
                        postRefundOrderCallback.onRefundResponse(response.body());
                    }

                    @Override
                    public void onFailure(Call<RefundRes> call, Throwable t) {
                        postRefundOrderCallback.onFailure(t);
                    }
                });
    }
}
