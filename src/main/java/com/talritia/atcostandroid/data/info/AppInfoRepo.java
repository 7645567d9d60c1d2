/*
 * Declares how app-level data is loaded: callers hand a callback to getFcmChannels or getAppInfo,
 * and the nested Retrofit services describe the GET requests behind them. Each request carries
 * merchant, client and version headers, and each callback receives either the parsed body or a
 * Throwable.
 */
package com.talritia.atcostandroid.data.info;

import com.talritia.atcostandroid.data.info.pojo.AppInfoPojo;
import com.talritia.atcostandroid.data.info.pojo.FcmChannelInfoPojo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface AppInfoRepo {
    void getFcmChannels(GetFcmChannelCallback getFcmChannelCallback);
    void getAppInfo(GetAppInfoCallback getAppInfoCallback);

    interface FcmChannelService {
        /**
         * The route is a query parameter on index.php, resolved against the Retrofit base URL.
         */
        @GET("index.php?route=api/fcm/getchannels")
        Call<FcmChannelInfoPojo> getFcmChannelsApi(@Header("X-Oc-Merchant-Id") String merchantId,
                                                  @Header("client") String client,
                                                  @Header("version") String appVersion);
    }

    interface AppInfoAPIService {

        /**
         * The information id is fixed in the path, so this call always asks for that one entry.
         */
        @GET("index.php?route=feed/rest_api/information&id=12")
        Call<AppInfoPojo> appInfoApi(@Header("X-Oc-Merchant-Id") String merchantId,
                                                  @Header("client") String client,
                                                  @Header("version") String appVersion);
    }

    /**
     * The implementation reports a parsed body through getFcmChannels and any failure, an empty
     * body included, through onFailure.
     */
    interface GetFcmChannelCallback {
        void getFcmChannels(FcmChannelInfoPojo fcmChannelInfo);
        void onFailure(Throwable t);
    }

    interface GetAppInfoCallback {
        void getAppInfo(AppInfoPojo appInfo);
        void onFailure(Throwable t);
    }
}
