/*
 * Loads categories and banners through Retrofit and keeps the last replies in memory for reuse.
 * Each loader stores the caller's callback in a field and then enqueues the request. A shared
 * Retrofit callback object reads that field when the reply arrives, so a second call made before
 * the first returns replaces the callback, and both replies go to the newer one. The category
 * reply lives in a static field that getSubCategories searches. The banner reply is kept per
 * instance.
 */
package com.talritia.atcostandroid.data.category;

import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.data.category.pojo.CategoryPojo;
import com.talritia.atcostandroid.data.category.pojo.Datum;
import com.talritia.atcostandroid.data.home.BannerPojo;
import com.talritia.atcostandroid.util.RetrofitHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class CategoryRepoImpl implements CategoryRepo {
    private GetCategoryCallback getCategoryCallback;
    private GetBannerCallback getBannerCallback;
    /**
     * Static, so a reply cached through one instance serves getCategoryList and getSubCategories
     * on every other instance.
     */
    private static CategoryPojo categoryPojoList;
    private BannerPojo bannerPojoList;

    @Override
    public void getCategory(int id, GetCategoryCallback getCategoryCallback) {
        // Must be stored before enqueue, because retrofitCallback reads this field when the reply
        // comes in.
        this.getCategoryCallback = getCategoryCallback;
        // The by-id reply is written to the same static field as the list reply. A later
        // non-forced getCategoryList therefore returns whatever this call last received.
        RetrofitHelper.getInstance(null)
                .getRetrofit()
                .create(CategoryByIdService.class)
                .categoryById(
                        TalriTiaApplication.SESSION_ID,
                        "YOUR_MERCHANT_ID",
                        "android",
                        "4.01",id)
                .enqueue(retrofitCallback);
    }

    @Override
    public void getCategoryList(boolean forceRefresh, GetCategoryCallback categoryRepo) {
        // On this cached path the callback runs at once, before the method returns; on the network
        // path it runs later.
        if (!forceRefresh && categoryPojoList != null) {

            categoryRepo.onCategoryLoaded(categoryPojoList);
            return;
        }

        this.getCategoryCallback = categoryRepo;
        RetrofitHelper.getInstance(null)
                .getRetrofit()
                .create(CategoryListService.class)
                .categoryList(
                        TalriTiaApplication.SESSION_ID,
                        "YOUR_MERCHANT_ID",
                        "android",
                        "4.01"
                )
                .enqueue(retrofitCallback);
    }

    @Override
    public void getBannerList(boolean forceRefresh, GetBannerCallback categoryRepo) {
        if (!forceRefresh && bannerPojoList != null) {

            categoryRepo.onBannerLoaded(bannerPojoList);
            return;
        }

        this.getBannerCallback = categoryRepo;
        RetrofitHelper.getInstance(null)
                .getRetrofit()
                .create(BannerListService.class)
                .bannerList(
                        TalriTiaApplication.SESSION_ID,
                        "YOUR_MERCHANT_ID",
                        "android",
                        "4.01")
                .enqueue(bannerRetrofitCallback);
    }

    Callback<CategoryPojo> retrofitCallback = new Callback<CategoryPojo>() {
        @Override
        public void onResponse(Call<CategoryPojo> call, Response<CategoryPojo> response) {
            // Retrofit gives a null body for a non-2xx status, so such a reply reaches
            // onCategoryLoaded as null and leaves nothing cached for the next call.
            categoryPojoList = response.body();
            getCategoryCallback.onCategoryLoaded(categoryPojoList);
        }

        @Override
        public void onFailure(Call<CategoryPojo> call, Throwable t) {
            // Only transport or conversion failures come here; HTTP error statuses go through
            // onResponse.
            Timber.e(t, "CategoryRepoImpl");
            getCategoryCallback.onFailure(t);
        }
    };
    Callback<BannerPojo> bannerRetrofitCallback = new Callback<BannerPojo>() {
        @Override
        public void onResponse(Call<BannerPojo> call, Response<BannerPojo> response) {
            bannerPojoList = response.body();
            getBannerCallback.onBannerLoaded(bannerPojoList);
        }

        @Override
        public void onFailure(Call<BannerPojo> call, Throwable t) {
            Timber.e(t, "CategoryRepoImpl-Banner");
            getBannerCallback.onFailure(t);
        }
    };

    /**
     * Searches the cached category data for the top-level entry whose id string equals categoryId,
     * and returns that entry's child list. Returns null when nothing is cached, the data is empty
     * or no id matches. For example, 25 is compared as "25", so an entry with id "025" would not
     * match.
     */
    public List<Datum> getSubCategories(int categoryId) {
        if (categoryPojoList != null) {

            List<Datum> data = categoryPojoList.getData();
            if (!data.isEmpty()) {
                for (Datum datum : categoryPojoList.getData()) {
                    if (datum.getCategoryId().equals(String.valueOf(categoryId)))
                        return datum.getCategories();
                }
            }
        }
        return null;
    }
}
