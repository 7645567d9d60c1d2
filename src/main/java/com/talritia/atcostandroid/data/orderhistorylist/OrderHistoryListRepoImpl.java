/*
 * Sends order-history and cancel-order requests through Retrofit and reports results
 * asynchronously through callbacks. getOrderList passes the decoded body straight to its callback.
 * postCancelOrder, after a successful HTTP reply, chains a membership refresh and reports the
 * cancel result only when that refresh ends, passing the membership repo on success and null on
 * failure. The cancel callback is kept in a field that memberShipApi reads, so the result goes to
 * whichever callback the latest postCancelOrder call stored.
 */
package com.talritia.atcostandroid.data.orderhistorylist;

import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.data.membership.MembershipRepo;
import com.talritia.atcostandroid.data.membership.MembershipRepoImpl;
import com.talritia.atcostandroid.data.membership.pojo.MembershipPojo;
import com.talritia.atcostandroid.data.orderhistorylist.orderhistorypojo.OrderHistoryPojo;
import com.talritia.atcostandroid.data.product.pojo.ProductPojo;
import com.talritia.atcostandroid.util.RetrofitHelper;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderHistoryListRepoImpl implements OrderHistoryListRepo {

    ProductPojo productPojo;
    GetOrderListCallback getOrderListCallback;
    /**
     * Set on each postCancelOrder call and read later by memberShipApi once the membership refresh
     * completes.
     */
    PostCancelOrderCallback cancelOrderCallback;

    @Override
    public void getOrderList(int pageNo, final GetOrderListCallback callBack) {
        getOrderListCallback = callBack;
        // A fresh service proxy is created on every call from the shared Retrofit instance.
        OrderHistoryListService service = RetrofitHelper.getInstance(null).getRetrofit().create(OrderHistoryListService.class);
        // The session id comes from the application at call time; merchant, client and version are
        // fixed strings repeated in every request of this class.
        service.productList(TalriTiaApplication.SESSION_ID, "MERCHANT_ID_PLACEHOLDER","android","4.01",pageNo).enqueue(new Callback<OrderHistoryPojo>() {
            @Override
            public void onResponse(Call<OrderHistoryPojo> call, Response<OrderHistoryPojo> response) {
                // Retrofit calls onResponse for any HTTP status. A non-2xx reply is reported
                // through onFailure.
                if (!response.isSuccessful()) {
                    callBack.onFailure(new Exception("HTTP " + response.code()));
                    return;
                }
                // Retrofit's body() can be null on a successful reply with no content, and it is
                // passed on unchanged.
                callBack.onOrderLoaded(response.body());
            }

            @Override
            public void onFailure(Call<OrderHistoryPojo> call, Throwable t) {
                callBack.onFailure(t);
            }
        });
    }

    @Override
    public void postCancelOrder(String orderId, final PostCancelOrderCallback callback) {
        cancelOrderCallback = callback;
        CancelOrderService service = RetrofitHelper.getInstance(null).getRetrofit().create(CancelOrderService.class);
        // A one-entry map, sent as a JSON object whose only field is id.
        final HashMap<String,Object> orderList = new HashMap<>();
        orderList.put("id",orderId);
        service.cancelOrder(TalriTiaApplication.SESSION_ID,"MERCHANT_ID_PLACEHOLDER","android","4.01",orderList).enqueue(new Callback<OrderHistoryPojo>() {
            @Override
            public void onResponse(Call<OrderHistoryPojo> call, Response<OrderHistoryPojo> response) {
                // A cancel is reported only after a membership refresh finishes. Transport
                // failures and HTTP error statuses skip it and go straight to onFailure.
                if (!response.isSuccessful()) {
                    callback.onFailure(new Exception("HTTP " + response.code()));
                    return;
                }
                // The cancel reply is held in the closure until the membership call answers, and
                // only then reaches the caller.
                memberShipApi(response.body());
            }

            @Override
            public void onFailure(Call<OrderHistoryPojo> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    /**
     * Refreshes membership and then reports the cancel reply. A membership failure still reports
     * the order, with a null repo, so this path calls onOrderLoaded once whichever way the refresh
     * ends.
     */
    private void memberShipApi(final OrderHistoryPojo orderHistoryPojo) {
        final MembershipRepo membershipRepo = new MembershipRepoImpl();
        membershipRepo.getMembership(new MembershipRepo.MembershipCallback() {
            @Override
            public void isSuccess(MembershipPojo membership) {
                cancelOrderCallback.onOrderLoaded(orderHistoryPojo,membershipRepo);
            }

            @Override
            public void isFailure(Throwable t) {
                cancelOrderCallback.onOrderLoaded(orderHistoryPojo,null);
            }
        },true);
    }
}
