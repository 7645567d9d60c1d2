/*
 * Declares how one past order is loaded by id: getOrder answers asynchronously through
 * GetPreviousOrderDetailsCallback, and PreviousOrderHistoryService is the Retrofit endpoint it
 * calls with session, merchant, client and version headers plus the id query.
 */
package com.talritia.atcostandroid.data.previousorderdetails;

import com.talritia.atcostandroid.data.previousorderdetails.previousorderdetailspojo.PreviousOrderDetailsPojo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface PreviousOrderDetailsRepo {
    void getOrder(String orderId, GetPreviousOrderDetailsCallback getPreviousOrderDetailsCallback);

    interface GetPreviousOrderDetailsCallback {
        void onPreviousOrderDetails(PreviousOrderDetailsPojo previousOrderDetailsPojo);

        void onFailure(Throwable t);
    }

    interface PreviousOrderHistoryService {
        /**
         * The id query is added to the fixed route, so id 42 requests
         * index.php?route=rest/order/orders&id=42.
         */
        @GET("index.php?route=rest/order/orders")
        Call<PreviousOrderDetailsPojo> previousOrderDetails(
                @Header("X-Oc-Session") String session,
                @Header("X-Oc-Merchant-Id") String merchantId,
                @Header("client") String client,
                @Header("version") String version,
                @Query("id") String id
        );
    }
}
