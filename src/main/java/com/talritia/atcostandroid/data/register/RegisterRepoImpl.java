/*
 * Implements the registration repository, and all four operations follow the same steps. Each
 * creates the Retrofit service, calls it with the application session id and fixed merchant,
 * client and version values, and enqueues the request. No state is kept between calls. Each
 * anonymous Callback closes over the caller's callback and forwards either the response body or
 * the failure throwable.
 */
package com.talritia.atcostandroid.data.register;

import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.data.register.areapojo.AreaPojo;
import com.talritia.atcostandroid.data.register.areapojo.AreaPostData;
import com.talritia.atcostandroid.data.register.pojo.AccountUpdatePojo;
import com.talritia.atcostandroid.data.register.pojo.RegisterPojo;
import com.talritia.atcostandroid.data.register.pojo.RegisterRequestPojo;
import com.talritia.atcostandroid.util.RetrofitHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterRepoImpl implements RegisterRepo {

    @Override
    public void registerUser(final RegisterCallback registerCallback,RegisterRequestPojo registerRequestPojo) {

        // A new service proxy is built from the Retrofit instance on every call. The request runs
        // asynchronously, so this method returns right away.
        RetrofitHelper.getInstance(null).getRetrofit().create(RegisterService.class)
                .register(TalriTiaApplication.SESSION_ID,"MERCHANT_ID_PLACEHOLDER","android","4.01",registerRequestPojo)
                .enqueue(new Callback<RegisterPojo>() {
                    @Override
                    public void onResponse(Call<RegisterPojo> call, Response<RegisterPojo> response) {
                        // Non-2xx replies also arrive here with a null body, so onRegisterComplete
                        // has to handle null. Only network or parsing errors reach onFailure.
                        registerCallback.onRegisterComplete(response.body());
                    }

                    @Override
                    public void onFailure(Call<RegisterPojo> call, Throwable t) {
                        registerCallback.onFailure(t);
                    }
                });
    }

    @Override
    public void accountUpdate(final AccountUpdateCallback accountUpdateCallback, RegisterRequestPojo registerRequestPojo) {
        // This uses the update endpoint of the same RegisterService that registration uses, and it
        // sends the full registration body.
        RetrofitHelper.getInstance(null).getRetrofit().create(RegisterService.class)
                .updateAccountData(TalriTiaApplication.SESSION_ID,"MERCHANT_ID_PLACEHOLDER","android","4.01",registerRequestPojo)
                .enqueue(new Callback<AccountUpdatePojo>() {
                    @Override
                    public void onResponse(Call<AccountUpdatePojo> call, Response<AccountUpdatePojo> response) {
                        // The same null-body rule applies here: an error status gives
                        // onUpdateComplete a null AccountUpdatePojo.
                        accountUpdateCallback.onUpdateComplete(response.body());
                    }

                    @Override
                    public void onFailure(Call<AccountUpdatePojo> call, Throwable t) {
                        accountUpdateCallback.onFailure(t);
                    }
                });
    }

    @Override
    public void getAreasFromCityId(final AreaCallback areaCallback, String cityId) {
        // cityId is passed through unchanged as the query value. A null cityId makes Retrofit
        // leave out the "id" parameter.
        RetrofitHelper.getInstance(null).getRetrofit().create(GetAreasService.class)
                .getAreas(TalriTiaApplication.SESSION_ID,"MERCHANT_ID_PLACEHOLDER","android","4.01",cityId)
                .enqueue(new Callback<AreaPojo>() {
                    @Override
                    public void onResponse(Call<AreaPojo> call, Response<AreaPojo> response) {
                        areaCallback.getAreasComplete(response.body());
                    }

                    @Override
                    public void onFailure(Call<AreaPojo> call, Throwable t) {
                        areaCallback.onFailure(t);
                    }
                });
    }

    @Override
    public void postArea(final AreaCallback areaCallback, AreaPostData areaPostData) {
        // Posting shares the AreaCallback used by the area lookup, so its answer also arrives in
        // getAreasComplete.
        RetrofitHelper.getInstance(null).getRetrofit().create(PostAreaService.class)
                .postArea(TalriTiaApplication.SESSION_ID,"MERCHANT_ID_PLACEHOLDER","android","4.01",areaPostData)
                .enqueue(new Callback<AreaPojo>() {
                    @Override
                    public void onResponse(Call<AreaPojo> call, Response<AreaPojo> response) {
                        // An error status again arrives here with a null AreaPojo.
                        areaCallback.getAreasComplete(response.body());
                    }

                    @Override
                    public void onFailure(Call<AreaPojo> call, Throwable t) {
                        areaCallback.onFailure(t);
                    }
                });
    }
}
