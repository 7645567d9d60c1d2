/*
 * Defines the category and banner data contract: three asynchronous loaders, the Retrofit GET
 * services behind them and two callbacks that receive a result or a failure. Each service sends
 * the same four headers (session, merchant id, client and version). Only the by-id call adds a
 * query parameter, which Retrofit appends to the fixed route query already in the path.
 */
package com.talritia.atcostandroid.data.category;

import com.talritia.atcostandroid.data.category.pojo.CategoryPojo;
import com.talritia.atcostandroid.data.home.BannerPojo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface CategoryRepo {
    /**
     * Returns nothing; the result arrives later through the callback.
     */
    void getCategory(int id, GetCategoryCallback getCategoryCallback);
    /**
     * A false forceRefresh lets an implementation answer from a result it already holds instead of
     * sending a request.
     */
    void getCategoryList( boolean forceRefresh,GetCategoryCallback categoryRepo);
    void getBannerList( boolean forceRefresh,GetBannerCallback categoryRepo);

    interface CategoryByIdService {
        @GET("index.php?route=feed/rest_api/categories&native=0")
        Call<CategoryPojo> categoryById(
                @Header("X-Oc-Session") String sessionId,
                @Header("X-Oc-Merchant-Id") String merchantId,
                @Header("client") String client,
                @Header("version") String version,
                @Query("id") int id
        );
    }
    interface CategoryListService {
        @GET("index.php?route=feed/rest_api/categories&native=0&level=2")
        Call<CategoryPojo> categoryList(
                @Header("X-Oc-Session") String sessionId,
                @Header("X-Oc-Merchant-Id") String merchantId,
                @Header("client") String client,
                @Header("version") String version
        );
    }
    interface BannerListService {
        @GET("index.php?route=feed/rest_api/banners")
        Call<BannerPojo> bannerList(
                @Header("X-Oc-Session") String sessionId,
                @Header("X-Oc-Merchant-Id") String merchantId,
                @Header("client") String client,
                @Header("version") String version
        );
    }
    /**
     * Shared by getCategory and getCategoryList, so the callback itself does not show which
     * request produced the result.
     */
    interface GetCategoryCallback{
        void onCategoryLoaded(CategoryPojo categoryPojo);
        void onFailure(Throwable t);
    }
    interface GetBannerCallback{
        void onBannerLoaded(BannerPojo bannerPojo);
        void onFailure(Throwable t);
    }
}
