/*
 * Declares an asynchronous, paged product search whose result or error comes back through
 * GetProductCallback. The Retrofit endpoint that fetches one page of matches is declared here too.
 * The refresh flag given to getProductList is handed back with the loaded data.
 */
package com.talritia.atcostandroid.data.search;

import com.talritia.atcostandroid.data.product.pojo.ProductPojo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface SearchProductRepo {

    void getProductList(String search, int page, GetProductCallback getProductCallback, boolean isRefreshData);

    void getProduct(int id, GetProductCallback getProductCallback);

    interface GetProductCallback {
        void onProductLoaded(ProductPojo productPojo, boolean isRefreshData);

        void onFailure(Throwable err);
    }

    //Rest Api
    interface SearchProductListService {
        /**
         * The page size is fixed at 20 in the route; search and page are appended as query
         * parameters.
         */
        @GET("index.php?route=feed/rest_api/products&limit=20")
        Call<ProductPojo> productList(@Header("X-Oc-Session") String session, @Header("X-Oc-Merchant-Id") String merchantId, @Header("client") String client, @Header("version") String version, @Query("search") String search, @Query("page") int page);
    }
}
