/*
 * Runs the product search by enqueuing one Retrofit call and forwarding the parsed body to the
 * caller's callback. The callback and refresh flag of the latest request are kept in fields, and
 * the single shared Retrofit callback reads those fields when a reply arrives. Starting a new
 * search cancels the call already in flight, so only the newest request reports back.
 */
package com.talritia.atcostandroid.data.search;

import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.data.product.pojo.ProductPojo;
import com.talritia.atcostandroid.util.RetrofitHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchProductRepoImpl implements SearchProductRepo {

    /**
     * Overwritten on every getProductList call and read later by retrofitCallback, so replies
     * always go to the most recent caller.
     */
    GetProductCallback getProductCallback;
    boolean isRefreshData;
    ProductPojo productPojo;
    Call<ProductPojo> productPojoCall;

    Callback<ProductPojo> retrofitCallback = new Callback<ProductPojo>() {
        @Override
        public void onResponse(Call<ProductPojo> call, Response<ProductPojo> response) {
            // Retrofit leaves the body null for non-2xx replies, and that null is passed on
            // unchanged.
            productPojo = response.body();
            getProductCallback.onProductLoaded(productPojo, isRefreshData);
        }

        @Override
        public void onFailure(Call<ProductPojo> call, Throwable t) {
            // A call cancelled by a newer search also ends here, and it is dropped so the caller
            // gets no false failure.
            if (call.isCanceled()) return;
            getProductCallback.onFailure(t);
        }
    };

    @Override
    public void getProductList(String search, int page, GetProductCallback getProductCallback, boolean isRefreshData) {
        this.getProductCallback = getProductCallback;
        this.isRefreshData = isRefreshData;
        // A new service proxy is built on each request from the shared Retrofit instance.
        SearchProductListService searchProductListService = RetrofitHelper.getInstance(null).getRetrofit().create(SearchProductListService.class);
        // A Retrofit call can be enqueued only once. The first request finds no call and creates
        // one. Each later request finds an executed call, cancels it, and so creates a fresh one
        // below.
        if (productPojoCall != null && productPojoCall.isExecuted()) productPojoCall.cancel();
        if (productPojoCall == null || productPojoCall.isCanceled())
            productPojoCall = searchProductListService.productList(TalriTiaApplication.SESSION_ID, "YOUR_MERCHANT_ID", "android", "4.01", search, page);
        productPojoCall.enqueue(retrofitCallback);
    }

    @Override
    public void getProduct(int id, GetProductCallback getProductCallback) {
    }
}
