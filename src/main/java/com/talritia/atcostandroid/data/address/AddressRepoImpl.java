/*
 * Carries out AddressRepo's operations by building a Retrofit service from the shared
 * RetrofitHelper on every call, enqueuing the request and translating Retrofit's callback into the
 * repo's callback. Each request sends TalriTiaApplication.SESSION_ID and fixed merchant, client
 * and version header values. For each request, the caller's callback gets exactly one of onSuccess
 * or onFailure. Transport errors pass the original Throwable through, and a missing body becomes
 * an Exception carrying the HTTP status code. updateAddress fetches the address with the given id
 * through SignInRepo's service, and it also needs the body's data to be non-null.
 */
package com.talritia.atcostandroid.data.address;

import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.data.address.pojo.MultiAddressPojo;
import com.talritia.atcostandroid.data.address.pojo.NewAddressRequestPojo;
import com.talritia.atcostandroid.data.address.pojo.NewAddressResponsePojo;
import com.talritia.atcostandroid.data.signin.SignInRepo;
import com.talritia.atcostandroid.data.signin.pojo.UserAddressPojo;
import com.talritia.atcostandroid.util.RetrofitHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

public class AddressRepoImpl implements AddressRepo {

    @Override
    public void getAllAddresses(final GetAddressCallback getAddressCallback) {

        // Nothing is cached in this class; the helper and service are fetched again on every call.
        RetrofitHelper helper = RetrofitHelper.getInstance(null);
        Retrofit retrofit = helper.getRetrofit();

        // retrofit.create returns an implementation of the annotated interface that turns each
        // method call into an HTTP request.
        MultiAddressService multiService = retrofit.create(MultiAddressService.class);
        // The header values are fixed: client "android" and version "4.01", along with the current
        // session id.
        Call<MultiAddressPojo> call = multiService.
                getAllAddresses(TalriTiaApplication.SESSION_ID, "YOUR_MERCHANT_ID", "android", "4.01");

        call.enqueue(new Callback<MultiAddressPojo>() {
            @Override
            public void onResponse(Call<MultiAddressPojo> call, Response<MultiAddressPojo> response) {
                // Retrofit calls onResponse for any HTTP status. For an error status or an empty
                // body, response.body() is null, and onFailure is called instead.
                if (response.body() != null)
                    getAddressCallback.onSuccess(response.body());
                else
                    getAddressCallback.onFailure(new Exception("Empty address response, HTTP " + response.code()));
            }

            @Override
            public void onFailure(Call<MultiAddressPojo> call, Throwable e) {
                // Logged, then forwarded unchanged, so the caller sees the real network or parsing
                // error.
                Timber.e(e, "Error in getAddress");
                getAddressCallback.onFailure(e);
            }
        });


    }

    @Override
    public void saveNewAddress(NewAddressRequestPojo newAddressRequest, final NewAddressCallback newAddressCallback) {

        RetrofitHelper helper = RetrofitHelper.getInstance(null);
        Retrofit retrofit = helper.getRetrofit();

        NewAddressService newAddressService = retrofit.create(NewAddressService.class);
        Call<NewAddressResponsePojo> call = newAddressService.
                postNewAddress(TalriTiaApplication.SESSION_ID, "YOUR_MERCHANT_ID", "android", "4.01", newAddressRequest);

        call.enqueue(new Callback<NewAddressResponsePojo>() {
            @Override
            public void onResponse(Call<NewAddressResponsePojo> call, Response<NewAddressResponsePojo> response) {
                // When the body is null, onFailure runs.
                if (response.body() != null) {
                    // Logged only when a body is present; a 500 with no body instead yields
                    // onFailure with "Empty new address response, HTTP 500".
                    Timber.d("New Address saved");
                    newAddressCallback.onSuccess(response.body());
                } else {
                    newAddressCallback.onFailure(new Exception("Empty new address response, HTTP " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<NewAddressResponsePojo> call, Throwable e) {
                Timber.e(e, "Error in getAddress");
                // The Throwable is passed on as it is, the same way as in getAllAddresses.
                newAddressCallback.onFailure(e);
            }
        });

    }

    @Override
    public void updateAddress(String addressId, final UpdateAddressCallback updateAddressCallback) {
        RetrofitHelper helper = RetrofitHelper.getInstance(null);
        Retrofit retrofit = helper.getRetrofit();

        // This uses SignInRepo's GetAddressService rather than the one declared in AddressRepo;
        // addressId fills its id query.
        SignInRepo.GetAddressService getAddressService = retrofit.create(SignInRepo.GetAddressService.class);
        Call<UserAddressPojo> call = getAddressService.
                getAddress(TalriTiaApplication.SESSION_ID, "YOUR_MERCHANT_ID", "android", "4.01", addressId);

        call.enqueue(new Callback<UserAddressPojo>() {
            @Override
            public void onResponse(Call<UserAddressPojo> call, Response<UserAddressPojo> response) {
                // A null body or null data calls onFailure, so the caller still gets an answer
                // for that response.
                if (response.body() != null && response.body().getData() != null)
                    updateAddressCallback.onSuccess(response.body());
                else
                    updateAddressCallback.onFailure(new Exception("Empty address response, HTTP " + response.code()));
            }

            @Override
            public void onFailure(Call<UserAddressPojo> call, Throwable e) {
                Timber.e(e, "Error in getAddress");
                // Network failures are logged and passed on unchanged, like the other two
                // operations.
                updateAddressCallback.onFailure(e);
            }
        });

    }
}
