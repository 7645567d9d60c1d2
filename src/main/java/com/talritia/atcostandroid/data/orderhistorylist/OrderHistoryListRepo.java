/*
 * Declares how order history is fetched page by page and how an order is cancelled, with a
 * callback interface for each result and a Retrofit service interface for each HTTP call. Both
 * requests carry session, merchant, client and version headers. The list request fixes the page
 * size at 20 in its URL and takes the page number as a query parameter, while the cancel request
 * posts a JSON body built from a map.
 */
package com.talritia.atcostandroid.data.orderhistorylist;

import com.talritia.atcostandroid.data.membership.MembershipRepo;
import com.talritia.atcostandroid.data.orderhistorylist.orderhistorypojo.OrderHistoryPojo;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OrderHistoryListRepo {

    void getOrderList(final int pageNo, final GetOrderListCallback callBack);
    void postCancelOrder(final String orderId,final PostCancelOrderCallback callback);

    interface GetOrderListCallback {
        void onOrderLoaded(OrderHistoryPojo productList);

        void onFailure(Throwable t);
    }

    interface  PostCancelOrderCallback{
        /**
         * OrderHistoryListRepoImpl calls this with a null repo when the membership refresh that
         * follows a cancel fails, so implementations must handle null.
         */
        void onOrderLoaded(OrderHistoryPojo orderHistoryPojo, MembershipRepo membershipRepo);
        void onFailure(Throwable t);
    }

    interface OrderHistoryListService {

        /**
         * The limit of 20 is part of the path, so every page holds at most 20 orders; the page
         * query picks which slice comes back.
         */
        @GET("index.php?route=rest/order/orders&limit=20")
        Call<OrderHistoryPojo> productList(@Header("X-Oc-Session") String sessionId, @Header("X-Oc-Merchant-Id") String merchantId,
                                           @Header("client") String client, @Header("version") String version, @Query("page") int pageNo);
    }

    interface CancelOrderService {

        /**
         * The map becomes the JSON object body; OrderHistoryListRepoImpl puts only the order id in
         * it, under the key id.
         */
        @Headers("Content-Type: application/json")
        @POST("index.php?route=rest/order/cancelOrder")
        Call<OrderHistoryPojo> cancelOrder(@Header("X-Oc-Session") String sessionId, @Header("X-Oc-Merchant-Id") String merchantId,
                                    @Header("client") String client, @Header("version") String version,
                                           @Body HashMap<String,Object> orderList);
    }
}
