/*
 * Implements AppInfoRepo with a fetch-once cache: each getter checks a static field and, only when
 * it is null, builds a service from the shared RetrofitHelper, enqueues the request and stores a
 * non-null body before handing it to the callback. Because the caches are static, all instances
 * share them for the life of the process, and later calls answer from the cache at once. A null
 * body reaches the caller as a NullPointerException through onFailure and nothing is cached, so
 * the next call tries the network again.
 */
package com.talritia.atcostandroid.data.info;

import com.talritia.atcostandroid.data.info.pojo.AppInfoPojo;
import com.talritia.atcostandroid.data.info.pojo.FcmChannelInfoPojo;
import com.talritia.atcostandroid.data.info.pojo.InstantDeliveryInfoPojo;
import com.talritia.atcostandroid.util.RetrofitHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AppInfoRepoImpl implements AppInfoRepo {
    /**
     * Static caches shared by every instance; null means not fetched yet or not fetched
     * successfully.
     */
    private static AppInfoPojo appInfoPojo;
    private static FcmChannelInfoPojo fcmChannelInfoPojo;
    private static InstantDeliveryInfoPojo instantDeliveryInfoPojo;

    @Override
    public void getFcmChannels(final GetFcmChannelCallback getFcmChannelCallback) {
        // Fetch once, then serve the cached result
        if(fcmChannelInfoPojo == null){
            Retrofit retrofit = RetrofitHelper.getInstance(null).getRetrofit();

            AppInfoRepo.FcmChannelService service = retrofit.create(AppInfoRepo.FcmChannelService.class);
            // The three arguments fill the merchant, client and version headers declared on
            // getFcmChannelsApi.
            Call<FcmChannelInfoPojo> call = service.getFcmChannelsApi("YOUR_MERCHANT_ID", "android", "4.01");

            // enqueue runs the request asynchronously, so the callback fires after this method
            // returns; on Android, Retrofit delivers it on the main thread by default.
            call.enqueue(new Callback<FcmChannelInfoPojo>() {
                @Override
                public void onResponse(Call<FcmChannelInfoPojo> call, Response<FcmChannelInfoPojo> response) {
                    if (response != null && response.body() != null) {
                        // Cached before notifying, so a call made from inside the callback already
                        // hits the cache.
                        fcmChannelInfoPojo = response.body();
                        getFcmChannelCallback.getFcmChannels(fcmChannelInfoPojo);
                    } else {
                        // Retrofit gives a null body for non-2xx responses, so HTTP errors land
                        // here too and leave the cache empty.
                        getFcmChannelCallback.onFailure(new NullPointerException("Response is null"));
                    }
                }

                @Override
                public void onFailure(Call<FcmChannelInfoPojo> call, Throwable t) {
                        getFcmChannelCallback.onFailure(t);
                }
            });
        } else {
            // The cached path calls back synchronously, before getFcmChannels returns, unlike the
            // network path.
            getFcmChannelCallback.getFcmChannels(fcmChannelInfoPojo);
        }
    }

    @Override
    public void getAppInfo(final GetAppInfoCallback getAppInfoCallback) {
        // Fetch once, then serve the cached result
        if(appInfoPojo == null){
            Retrofit retrofit = RetrofitHelper.getInstance(null).getRetrofit();

            AppInfoRepo.AppInfoAPIService service = retrofit.create(AppInfoRepo.AppInfoAPIService.class);
            // Same three headers as the channel request.
            Call<AppInfoPojo> call = service.appInfoApi("YOUR_MERCHANT_ID", "android", "4.01");

            call.enqueue(new Callback<AppInfoPojo>() {
                @Override
                public void onResponse(Call<AppInfoPojo> call, Response<AppInfoPojo> response) {
                    if (response != null && response.body() != null) {
                        // Stored only for a non-null body, so a failed fetch leaves appInfoPojo
                        // null and the next getAppInfo retries.
                        appInfoPojo = response.body();
                        getAppInfoCallback.getAppInfo(appInfoPojo);
                    } else {
                        getAppInfoCallback.onFailure(new NullPointerException("Response is null"));
                    }
                }

                @Override
                public void onFailure(Call<AppInfoPojo> call, Throwable t) {
                    getAppInfoCallback.onFailure(t);
                }
            });
        } else {
            // Answered at once from the static cache, with no request.
            getAppInfoCallback.getAppInfo(appInfoPojo);
        }
    }
}
