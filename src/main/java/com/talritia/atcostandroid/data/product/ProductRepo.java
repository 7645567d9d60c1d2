/*
 * Declares product loading for category lists, searches and banner sections: getProductList and
 * getProduct report through GetProductCallback, and the nested Retrofit interfaces describe the
 * endpoints an implementation picks from. Every endpoint sends the same four headers. Only the
 * category and search routes take a page, and their page size is fixed at 20 in the path.
 */
package com.talritia.atcostandroid.data.product;

import com.talritia.atcostandroid.data.product.pojo.ProductPojo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface ProductRepo {

    /**
     * In ProductRepoImpl, isloadmore is not sent to the server; it comes back unchanged as the
     * second argument of onProductLoaded.
     */
    void getProductList(int categoryID, String search, String bannerType, int page, GetProductCallback getProductCallback, boolean isloadmore);

    void getProduct(int productId, GetProductCallback getProductCallback);

    interface GetProductCallback {
        void onProductLoaded(ProductPojo productPojo,boolean isloadmore);

        void onFailure(Throwable t);
    }

    interface ProductListService {
        @GET("index.php?route=feed/rest_api/products&limit=20")
        Call<ProductPojo> productList(
                @Header("X-Oc-Session") String session,
                @Header("X-Oc-Merchant-Id") String merchantId,
                @Header("client") String client,
                @Header("version") String version,
                @Query("category") int categoryId,
                @Query("page") int page);
    }

    /**
     * category is a String here, and ProductRepoImpl passes its int category id as text, so an id
     * of -1 goes out as "-1" next to the search term.
     */
    interface SearchProductListService {
        @GET("index.php?route=feed/rest_api/products&limit=20")
        Call<ProductPojo> productList(
                @Header("X-Oc-Session") String session,
                @Header("X-Oc-Merchant-Id") String merchantId,
                @Header("client") String client,
                @Header("version") String version,
                @Query("search") String ordering,
                @Query("category") String category,
                @Query("page") int page
        );
    }

    /**
     * The whole route is a query value, so this one interface can reach any feed/rest_api section;
     * the route feed/rest_api/latest, for instance, asks for the same route as
     * LatestProductListService.
     */
    interface BannerConfigService {
        @GET("index.php")
        Call<ProductPojo> productList(
                @Query("route") String bannerType,
                @Header("X-Oc-Session") String session,
                @Header("X-Oc-Merchant-Id") String merchantId,
                @Header("client") String client,
                @Header("version") String version
        );
    }

    interface BestSellersProductListService {
        @GET("index.php?route=feed/rest_api/bestsellers")
        Call<ProductPojo> productList(
                @Header("X-Oc-Session") String session,
                @Header("X-Oc-Merchant-Id") String merchantId,
                @Header("client") String client,
                @Header("version") String version
        );
    }

    interface LatestProductListService {
        @GET("index.php?route=feed/rest_api/latest")
        Call<ProductPojo> productList(
                @Header("X-Oc-Session") String session,
                @Header("X-Oc-Merchant-Id") String merchantId,
                @Header("client") String client,
                @Header("version") String version
        );
    }

    interface FeaturedProductListService {
        @GET("index.php?route=feed/rest_api/featured")
        Call<ProductPojo> productList(
                @Header("X-Oc-Session") String session,
                @Header("X-Oc-Merchant-Id") String merchantId,
                @Header("client") String client,
                @Header("version") String version
        );
    }

    /**
     * Unlike GetProductCallback, its onProductLoaded carries no load-more flag.
     */
    interface GetSearchProductCallback {
        void onProductLoaded(ProductPojo productPojo);

        void onFailure(Throwable t);
    }
}
