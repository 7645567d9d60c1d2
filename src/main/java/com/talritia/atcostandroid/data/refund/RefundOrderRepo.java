/*
 * Declares the refund data contract, where callers either ask for an order's refundable products
 * or submit a refund, and results come back through a callback rather than a return value. Two
 * Retrofit service interfaces describe the HTTP calls behind those operations. Each call sends the
 * same four headers (session, merchant id, client, version) before its query value or JSON body.
 */
package com.talritia.atcostandroid.data.refund;

import com.talritia.atcostandroid.data.refund.refundpojo.OrderDetails;
import com.talritia.atcostandroid.data.refund.refundpojo.RefundOrderObj;
import com.talritia.atcostandroid.data.refund.refundpojo.RefundRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RefundOrderRepo {

    void getOrderDetail(String orderId,GetOrderDetailListCallback orderDetailsListCallback);
    void refundOrder(RefundOrderObj refundOrderObj,PostRefundOrderCallback postRefundOrderCallback);

    interface RefundOrderService{
        /**
         * These paths start with "/", which Retrofit resolves against the host root, so any path
         * segment in the base URL is not used for either refund endpoint.
         */
        @Headers({"Content-Type: application/json"})
        @POST("/index.php?route=rest/order/refund")
        Call<RefundRes> refund(@Header("X-Oc-Session")String session,
                               @Header("X-Oc-Merchant-Id")String id,
                               @Header("client")String client,
                               @Header("version")String version,
                               @Body RefundOrderObj body);
    }

    interface OrderDetailsListService{
        @GET("/index.php?route=rest/order/refundProducts")
        Call<OrderDetails> orderDetailsList(@Header("X-Oc-Session")String session,
                                          @Header("X-Oc-Merchant-Id")String id,
                                          @Header("client")String client,
                                          @Header("version")String version,
                                          @Query("id")String orderId);
    }
    /**
     * The implementation calls exactly one of these per request: the success method for any HTTP
     * reply, and onFailure for network or conversion errors.
     */
    interface PostRefundOrderCallback{
        void onRefundResponse(RefundRes refundRes);
        void onFailure(Throwable throwable);
    }

    interface GetOrderDetailListCallback{
        void onOrderDetailLoaded(OrderDetails orderDetails);
        void onFailure(Throwable throwable);
    }
}
