/*
 * Declares the address operations used by the app and the Retrofit endpoints behind them. Each
 * operation returns nothing and reports through its own callback with onSuccess and onFailure, so
 * results arrive asynchronously. The three service interfaces share one route. GET with an id
 * query fetches a single address, GET without it fetches all of them, and POST with a JSON body
 * creates one. Every request carries session, merchant id, client name and version as HTTP
 * headers.
 */
package com.talritia.atcostandroid.data.address;

import com.talritia.atcostandroid.data.address.pojo.MultiAddressPojo;
import com.talritia.atcostandroid.data.address.pojo.NewAddressRequestPojo;
import com.talritia.atcostandroid.data.address.pojo.NewAddressResponsePojo;
import com.talritia.atcostandroid.data.signin.pojo.UserAddressPojo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AddressRepo {

    public void getAllAddresses(GetAddressCallback callback);

    public void saveNewAddress(NewAddressRequestPojo newaddressRequest, NewAddressCallback addressCallback);

    /**
     * Takes only an address id and answers with a UserAddressPojo through UpdateAddressCallback.
     */
    public void updateAddress(String addressId, UpdateAddressCallback updateAddressCallback);

    public interface GetAddressService {

        @GET("index.php?route=rest/account/address")
        @Headers("Content-Type: application/json")
        public Call<UserAddressPojo> getAddress(
                @Header("X-Oc-Session") String session,
                @Header("X-Oc-Merchant-Id") String merchantId,
                @Header("client") String clientName,
                @Header("version") String version,
                @Query("id") String existingAddressId);

    }

    public interface MultiAddressService {
        @GET("index.php?route=rest/account/address")
        @Headers("Content-Type: application/json")
        public Call<MultiAddressPojo> getAllAddresses(
                @Header("X-Oc-Session") String session,
                @Header("X-Oc-Merchant-Id") String merchantId,
                @Header("client") String clientName,
                @Header("version") String version);
    }

    public interface NewAddressService {
        /**
         * Same route as the GET services; the POST method and the serialized NewAddressRequestPojo
         * body mark it as a creation.
         */
        @POST("index.php?route=rest/account/address")
        @Headers("Content-Type: application/json")
        public Call<NewAddressResponsePojo> postNewAddress(
                @Header("X-Oc-Session") String session,
                @Header("X-Oc-Merchant-Id") String merchantId,
                @Header("client") String clientName,
                @Header("version") String version,
                @Body NewAddressRequestPojo newAddress);
    }

    public interface GetAddressCallback {
        void onSuccess(MultiAddressPojo addressResponse);

        void onFailure(Throwable e);
    }

    public interface NewAddressCallback {
        void onSuccess(NewAddressResponsePojo newAddressResponse);

        void onFailure(Throwable e);
    }

    public interface UpdateAddressCallback {
        void onSuccess(UserAddressPojo updateAddressResponse);

        void onFailure(Throwable e);
    }

}
