/*
 * Carries out both transaction lookups by building a Retrofit service from RetrofitHelper's
 * instance and sending the body with fixed header values. The queued call's outcome is then
 * relayed to the caller's GetTransactionCallback. Both methods return at once, and results arrive
 * later through the callback. The two methods differ only in service interface and route.
 */
package com.talritia.atcostandroid.data.transaction;

import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.data.transaction.pojo.TransactionBody;
import com.talritia.atcostandroid.data.transaction.pojo.TransactionPOJO;
import com.talritia.atcostandroid.util.RetrofitHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionRepoImpl implements TransactionRepo {

    @Override
    public void getStoreTransaction(GetTransactionCallback transactionCallback, TransactionBody transactionBody) {
        // A new service proxy is created from the shared Retrofit on every call; getInstance is
        // passed null here.
        StoreTransactionService service = RetrofitHelper.getInstance(null).getRetrofit().create(StoreTransactionService.class);
        // SESSION_ID is read when the request is built, so a session set after this point is not
        // sent with this call. The client and version headers are always sent as android and 4.01.
        service.getStoreTransactions(TalriTiaApplication.SESSION_ID, "MERCHANT_ID_PLACEHOLDER", "android", "4.01", transactionBody)
                .enqueue(new Callback<TransactionPOJO>() {
                    @Override
                    public void onResponse(Call<TransactionPOJO> call, Response<TransactionPOJO> response) {
                        // Retrofit calls onResponse for any HTTP status. A non-2xx status is
                        // passed to onFailure; otherwise the body, which is null when empty, is
                        // passed to onSuccess.
                        if (!response.isSuccessful()) {
                            transactionCallback.onFailure(new Exception("HTTP " + response.code() + " " + response.message()));
                            return;
                        }
                        transactionCallback.onSuccess(response.body());
                    }

                    @Override
                    public void onFailure(Call<TransactionPOJO> call, Throwable t) {
                        // Reached when no HTTP response was obtained, for example after a network
                        // error or a body that could not be converted. Retrofit's throwable is
                        // passed on unchanged.
                        transactionCallback.onFailure(t);

                    }
                });
    }

    @Override
    public void getPromoTransaction(GetTransactionCallback transactionCallback, TransactionBody transactionBody) {
        // Mirrors getStoreTransaction but targets the promo route, so the same header values and
        // the same mapping of non-2xx responses to onFailure apply.
        PromoTransactionService service = RetrofitHelper.getInstance(null).getRetrofit().create(PromoTransactionService.class);
        service.getPromoTransactions(TalriTiaApplication.SESSION_ID, "MERCHANT_ID_PLACEHOLDER", "android", "4.01", transactionBody)
                .enqueue(new Callback<TransactionPOJO>() {
                    @Override
                    public void onResponse(Call<TransactionPOJO> call, Response<TransactionPOJO> response) {
                        // As with store transactions, a non-2xx response is passed to onFailure.
                        if (!response.isSuccessful()) {
                            transactionCallback.onFailure(new Exception("HTTP " + response.code() + " " + response.message()));
                            return;
                        }
                        transactionCallback.onSuccess(response.body());
                    }

                    @Override
                    public void onFailure(Call<TransactionPOJO> call, Throwable t) {
                        transactionCallback.onFailure(t);

                    }
                });
    }
}
