/*
 * Defines the registration operations, which are creating an account, updating it, loading the
 * areas of a city and posting area data, and each one reports to a callback. Three Retrofit
 * service interfaces describe the endpoints, and every method sends the session, merchant id,
 * client and version headers. Areas are read and posted on a single route, told apart by HTTP
 * method: GET carries the city id as a query parameter, and POST carries a JSON body. Registration
 * and account update share one request type.
 */
package com.talritia.atcostandroid.data.register;

import com.talritia.atcostandroid.data.register.areapojo.AreaPojo;
import com.talritia.atcostandroid.data.register.areapojo.AreaPostData;
import com.talritia.atcostandroid.data.register.pojo.AccountUpdatePojo;
import com.talritia.atcostandroid.data.register.pojo.RegisterPojo;
import com.talritia.atcostandroid.data.register.pojo.RegisterRequestPojo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RegisterRepo {

    void registerUser(RegisterCallback callback,RegisterRequestPojo registerRequestPojo);
    void accountUpdate(AccountUpdateCallback callback,RegisterRequestPojo registerRequestPojo);
    void getAreasFromCityId(AreaCallback callback, String cityId);
    void postArea(AreaCallback callback, AreaPostData areaPostData);

    /**
     * These paths have no leading "/", so Retrofit resolves them relative to the base URL and
     * keeps any path segment it has.
     */
    interface PostAreaService{
        @Headers({"Content-Type: application/json"})
        @POST("index.php?route=feed/rest_api/areas")
        Call<AreaPojo> postArea(@Header("X-Oc-Session")String session,
                                @Header("X-Oc-Merchant-Id")String id,
                                @Header("client")String client,
                                @Header("version")String version,
                                @Body AreaPostData areaPostData);
    }
    interface GetAreasService{
        /**
         * The city id is appended as the "id" query parameter after the existing route parameter.
         * For example, cityId "5" produces index.php?route=feed/rest_api/areas&id=5.
         */
        @GET("index.php?route=feed/rest_api/areas")
        @Headers({"Content-Type: application/json"})
        Call<AreaPojo> getAreas(@Header("X-Oc-Session")String session,
                                @Header("X-Oc-Merchant-Id")String id,
                                @Header("client")String client,
                                @Header("version")String version,
                                @Query("id") String cityId);
    }
    interface RegisterService{
        @Headers({"Content-Type: application/json"})
        @POST("index.php?route=rest/register/register")
        Call<RegisterPojo> register(@Header("X-Oc-Session")String session,
                                    @Header("X-Oc-Merchant-Id")String id,
                                    @Header("client")String client,
                                    @Header("version")String version,
                                    @Body RegisterRequestPojo registerRequestPojo);
        /**
         * Account update posts the same RegisterRequestPojo as registration, so that type's
         * constant fields are sent here too.
         */
        @Headers({"Content-Type: application/json"})
        @POST("index.php?route=rest/account/update")
        Call<AccountUpdatePojo> updateAccountData(@Header("X-Oc-Session")String session,
                                    @Header("X-Oc-Merchant-Id")String id,
                                    @Header("client")String client,
                                    @Header("version")String version,
                                    @Body RegisterRequestPojo registerRequestPojo);
    }
    interface RegisterCallback{
        void onRegisterComplete(RegisterPojo registerPojo);
        void onFailure(Throwable throwable);
    }
    interface AccountUpdateCallback{
        void onUpdateComplete(AccountUpdatePojo accountUpdatePojo);
        void onFailure(Throwable throwable);
    }
    /**
     * Both getAreasFromCityId and postArea report through getAreasComplete, so the receiver cannot
     * tell from the callback which request produced the AreaPojo.
     */
    interface AreaCallback{
        void getAreasComplete(AreaPojo areaPojo);
        void onFailure(Throwable throwable);
    }
}
