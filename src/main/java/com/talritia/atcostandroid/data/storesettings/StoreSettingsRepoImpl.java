/*
 * Loads store settings and the cart through Retrofit, caching each in its own static field so a
 * later call with forceNew false returns without a request. A settings reply is processed before
 * delivery: the delivery-times JSON text becomes a list of slot labels and the unavailable-date
 * text becomes a list of dates, and both are set on the data object. A cart reply is cached and
 * delivered only when it reports success. Cached values reach the callback at once on the calling
 * thread, and fresh ones arrive from the enqueue callback.
 */
package com.talritia.atcostandroid.data.storesettings;

import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.data.storesettings.cartpojo.GetCartServiceApiPOJO;
import com.talritia.atcostandroid.data.storesettings.pojo.StoreSettingsPojo;
import com.talritia.atcostandroid.util.RetrofitHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

public class StoreSettingsRepoImpl implements StoreSettingsRepo {

    /**
     * Shared by all instances and set only by a cart reply whose isSuccess is true.
     */
    private static GetCartServiceApiPOJO cartServiceApiPOJO = null;
    /**
     * Shared by all instances. Failed requests do not clear it, so an earlier value stays.
     */
    private static StoreSettingsPojo storeSettingsPojo = null;
    /**
     * Built once per instance when the object is constructed.
     */
    Retrofit retrofit = RetrofitHelper.getInstance(null).getRetrofit();

    @Override
    public void getStoreSettings(StoreSettingsApiCallback storeSettingsApiCallback, boolean forceNew) {
        // On a cache hit, the callback runs on the calling thread before this method returns.
        if (storeSettingsPojo != null && !forceNew) {
            storeSettingsApiCallback.getStoreSettings(storeSettingsPojo);
        } else {
            Call<StoreSettingsPojo> storeSettings = retrofit.create(StoreSettingsAPIService.class).storeSettingApi("YOUR_MERCHANT_ID", "android", "4.01");

            storeSettings.enqueue(new Callback<StoreSettingsPojo>() {
                @Override
                public void onResponse(Call<StoreSettingsPojo> call, Response<StoreSettingsPojo> response) {
                    // The cache is assigned only when both the body and its data are present;
                    // otherwise the failure callback fires.
                    StoreSettingsPojo body = response.body();
                    if (body != null && body.getData() != null) {
                        // The cache is assigned before parsing, and the parsing below changes this
                        // same data object, so the cached copy also ends up with the slot and date
                        // lists.
                        storeSettingsPojo = body;
                        try {
                            // The capacity of 4 is only a starting size; the list grows as needed.
                            ArrayList<String> deliverySlots = new ArrayList<>(4);
                            // Expects JSON array text of objects and takes each label from key
                            // "1". For example, [{"1":"9-12"},{"1":"12-3"}] gives ["9-12","12-3"].
                            JSONArray jsonArray = new JSONArray(response.body().getData().getQuickcheckoutDeliveryTimes());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                deliverySlots.add(jsonArray.getJSONObject(i).getString("1"));
                            }
                            response.body().getData().setDeliverySlots(deliverySlots);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        ArrayList<String> unAvailableDates = new ArrayList<String>();
                        // Quote entities are stripped, then the text is split on commas and each
                        // part trimmed. For example, "&quot;a&quot;, &quot;b&quot;" gives
                        // ["a","b"], and an empty string gives [""].
                        String unAvailableDate = response.body().getData().getQuickcheckoutDeliveryUnavailable().replaceAll("&quot;", "");
                        Timber.d(unAvailableDate);
                        String[] dateArray = unAvailableDate.split(",");
                        for (int i = 0; i < dateArray.length; i++) {
                            unAvailableDates.add(dateArray[i].trim());
                        }

                        response.body().getData().setUnavailableDates(unAvailableDates);


                        // Runs only after both lists are attached, so the receiver sees them
                        // filled.
                        storeSettingsApiCallback.getStoreSettings(storeSettingsPojo);
                    } else {
                        // The cache is left as it was, and the HTTP code goes into the message.
                        storeSettingsApiCallback.onFailure(new Exception("Store settings request failed with code " + response.code()));
                    }
                }

                @Override
                public void onFailure(Call<StoreSettingsPojo> call, Throwable t) {
                    storeSettingsApiCallback.onFailure(t);
                }
            });
        }
    }

    @Override
    public void getCartService(GetCartServiceApiCallback getCartServiceApiCallback, boolean forceNew) {
        // On a cache hit, the callback runs before this method returns. The cached cart is reused
        // whatever the current session id is.
        if (cartServiceApiPOJO != null && !forceNew) {
            getCartServiceApiCallback.getCartService(cartServiceApiPOJO);

        } else {
            // Sends the session id from TalriTiaApplication.SESSION_ID along with the merchant,
            // client and version headers.
            Call<GetCartServiceApiPOJO> getCartResponse = retrofit.create(StoreSettingsRepo.GetCartService.class)
                    .getCartMethod(TalriTiaApplication.SESSION_ID, "YOUR_MERCHANT_ID", "android", "4.01");

            getCartResponse.enqueue(new Callback<GetCartServiceApiPOJO>() {
                @Override
                public void onResponse(Call<GetCartServiceApiPOJO> call, Response<GetCartServiceApiPOJO> response) {
                    // Only a successful body is cached and delivered. An empty or unsuccessful
                    // response is reported through the failure callback.
                    if (response.body() != null && response.body().isSuccess()) {
                        cartServiceApiPOJO = response.body();
                        getCartServiceApiCallback.getCartService(response.body());
                    } else {
                        getCartServiceApiCallback.onFailure(new Exception("Cart request failed with code " + response.code()));
                    }
                }

                @Override
                public void onFailure(Call<GetCartServiceApiPOJO> call, Throwable t) {
                    // A transport failure leaves any cached cart in place.
                    getCartServiceApiCallback.onFailure(t);
                }
            });
        }
    }
}
