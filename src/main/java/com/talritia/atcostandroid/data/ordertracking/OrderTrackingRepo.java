/*
 * Declares order tracking by order number. A caller passes the number and a
 * GetOrderTrackingCallback to getOrderTracking. An implementation then posts the request through
 * the nested Retrofit service and reports back through the callback.
 */
package com.talritia.atcostandroid.data.ordertracking;

import com.talritia.atcostandroid.data.ordertracking.ordertrackingpojo.OrderTrackingDetailsPojo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface OrderTrackingRepo {

    public interface GetOrderTrackingCallback {

        void onOrderTracking(OrderTrackingDetailsPojo orderTrackingDetailsPojo);

        void onFailure(Throwable t);
    }

    /**
     * Returns before the server answers; the callback later gets either the details or the error.
     */
    void getOrderTracking(String orderNo, GetOrderTrackingCallback callback);


    public interface OrderTrackingService {
        /**
         * Sends order_no and asapi as form-encoded fields, with merchant, client and version
         * carried as headers.
         */
        @FormUrlEncoded
        @POST("admin/index.php?route=rest/order/getDetails")
        Call<OrderTrackingDetailsPojo> orderTrackingDetails(@Header("X-Oc-Merchant-Id") String merchantId,
                                                            @Header("client") String client,
                                                            @Header("version") String version,
                                                            @Field("order_no") String order_no,
                                                            @Field("asapi") String asapi);
    }
}
