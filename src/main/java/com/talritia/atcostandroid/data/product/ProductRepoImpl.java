/*
 * Loads product lists over Retrofit and hands each result to the caller's GetProductCallback,
 * choosing the endpoint from the arguments. A non-blank search term wins, then a category id of
 * zero or more, then a banner section name. Only one request is held in productPojoCall, and a new
 * load cancels an enqueued one. The callback and load-more flag are kept in fields that the shared
 * callbacks read when a response arrives. configRetrofitCallback converts a ConfigProductPojo into
 * a ProductPojo through getDatumList before reporting it the same way.
 */
package com.talritia.atcostandroid.data.product;

import android.text.TextUtils;

import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.data.product.pojo.ConfigDatum;
import com.talritia.atcostandroid.data.product.pojo.ConfigProductPojo;
import com.talritia.atcostandroid.data.product.pojo.Datum;
import com.talritia.atcostandroid.data.product.pojo.ProductPojo;
import com.talritia.atcostandroid.util.RetrofitHelper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProductRepoImpl implements ProductRepo {
    /**
     * Both Retrofit callbacks read this field when a result arrives, so each result goes to the
     * callback given to the latest getProductList call.
     */
    GetProductCallback getProductCallback;
    ProductPojo productPojo;
    boolean isRefreshData;
    Callback<ProductPojo> retrofitCallback = new Callback<ProductPojo>() {
        @Override
        public void onResponse(Call<ProductPojo> call, Response<ProductPojo> response) {
            // The body is passed on for any HTTP status; Retrofit leaves it null when the status
            // is not 2xx.
            productPojo = response.body();
            getProductCallback.onProductLoaded(productPojo,isRefreshData);
        }

        @Override
        public void onFailure(Call<ProductPojo> call, Throwable t) {
            if (call.isCanceled()) {
                return;
            }
            getProductCallback.onFailure(t);
        }
    };
    Call<ProductPojo> productPojoCall;
    Callback<ConfigProductPojo> configRetrofitCallback = new Callback<ConfigProductPojo>() {

        @Override
        public void onResponse(Call<ConfigProductPojo> call, Response<ConfigProductPojo> response) {
            configProductPojo = response.body();
            // A fresh ProductPojo is built on each response, marked successful and filled with the
            // converted products, so a null body still yields success with an empty list.
            productPojo = new ProductPojo();
            productPojo.setSuccess(true);
            productPojo.setData(getDatumList(configProductPojo));
            getProductCallback.onProductLoaded(productPojo,isRefreshData);
        }

        @Override
        public void onFailure(Call<ConfigProductPojo> call, Throwable t) {
            getProductCallback.onFailure(t);
        }
    };
    ConfigProductPojo configProductPojo;

    /**
     * Returns a new list with one Datum per ConfigDatum, in the same order; the list is empty when
     * the pojo or its product list is null.
     */
    private ArrayList<Datum> getDatumList(ConfigProductPojo configProductPojo) {
        ArrayList<Datum> datumArrayList = new ArrayList<>();
        if (configProductPojo != null) {
            if (configProductPojo.getProducts() != null) {
                if (configProductPojo.getProducts() != null) {
                    for (int i = 0; i < configProductPojo.getProducts().size(); i++) {
                        ConfigDatum configDatum = configProductPojo.getProducts().get(i);
                        Datum datum = new Datum();
                        datum.setId(configDatum.getId());
                        datum.setName(configDatum.getName());
                        datum.setImage(configDatum.getImage());
                        datum.setDescription(configDatum.getDescription());
                        datum.setSpecial(configDatum.getSpecial());
                        datum.setSpecialFormated(configDatum.getSpecialFormated());
                        datum.setPrice(configDatum.getPrice());
                        datum.setPriceFormated(configDatum.getPriceFormated());
                        // TextUtils.isEmpty treats null and "" alike, so a missing quantity or EAN
                        // becomes "0", while "5" stays "5".
                        datum.setQuantity(TextUtils.isEmpty(configDatum.getQuantity()) ? "0" : configDatum.getQuantity());
                        datum.setEan(TextUtils.isEmpty(configDatum.getEan()) ? "0" : configDatum.getEan());
                        datumArrayList.add(datum);
                    }
                }

            }
        }

        return datumArrayList;
    }

    @Override
    public void getProductList(int categoryID, String search, String bannerType, int page, GetProductCallback getProductCallback, boolean isloadmore) {
        this.getProductCallback = getProductCallback;
        this.isRefreshData = isloadmore;
        Retrofit retrofit = RetrofitHelper.getInstance(null).getRetrofit();

        // A call that has already been enqueued is cancelled before a new one is made. Retrofit
        // reports a cancelled call through onFailure, which the stored callback does not receive.
        if (productPojoCall != null) {
            if (productPojoCall.isExecuted()) {
                productPojoCall.cancel();
            }
        }

        // Routing works like this: search "tea" with category 3 uses the search service. Search "
        // " with category 0 uses the category list, since zero passes categoryID > -1. A null
        // search, category -1 and bannerType "latest" request feed/rest_api/latest.
        if (!TextUtils.isEmpty(search) && search.trim().length() > 0) {
            SearchProductListService productListService = retrofit.create(SearchProductListService.class);
            // Retrofit lets a Call be enqueued only once, so a new Call replaces the stored one
            // when it is null or was cancelled above.
            if (productPojoCall == null || (productPojoCall != null && productPojoCall.isCanceled())) {
                productPojoCall = productListService.productList(TalriTiaApplication.SESSION_ID,
                        "YOUR_MERCHANT_ID",
                        "android",
                        "4.01",
                        search,
                        categoryID + "",
                        page
                );
            }

        } else if (categoryID > -1) {
            ProductListService productListService = retrofit.create(ProductListService.class);

            if (productPojoCall == null || (productPojoCall != null && productPojoCall.isCanceled())) {
                productPojoCall = productListService.productList(TalriTiaApplication.SESSION_ID,
                        "YOUR_MERCHANT_ID",
                        "android",
                        "4.01",
                        categoryID,
                        page
                );
            }
        } else if (!TextUtils.isEmpty(bannerType)) {
            // bannerType is appended to the fixed prefix, so "featured" becomes the route
            // feed/rest_api/featured.
            String route = "feed/rest_api/" + bannerType;
            BannerConfigService bannerconfig = retrofit.create(BannerConfigService.class);
            if (productPojoCall == null || (productPojoCall != null && productPojoCall.isCanceled())) {
                productPojoCall = bannerconfig.productList(
                        route,
                        TalriTiaApplication.SESSION_ID,
                        "YOUR_MERCHANT_ID",
                        "android",
                        "4.01"
                );

            }
        }
        // If no branch matched (blank search, category -1, empty bannerType), the stored call is
        // null or already executed, so nothing is enqueued and the callback is not invoked.
        if (productPojoCall != null && !productPojoCall.isExecuted()) {
            productPojoCall.enqueue(retrofitCallback);
        }
    }

    @Override
    public void getProduct(int productId, GetProductCallback getProductCallback) {
    }
}
