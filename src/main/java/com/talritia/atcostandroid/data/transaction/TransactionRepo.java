/*
 * Declares the transaction data source as two asynchronous lookups, store and promo, that report
 * through one shared callback type. It also declares the Retrofit service interfaces that describe
 * the matching POST endpoints. An implementation builds one of the services, sends the
 * TransactionBody as JSON with session, merchant, client and version headers, and hands the
 * outcome to GetTransactionCallback.
 */
package com.talritia.atcostandroid.data.transaction;

import com.talritia.atcostandroid.data.transaction.pojo.TransactionBody;
import com.talritia.atcostandroid.data.transaction.pojo.TransactionPOJO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface TransactionRepo {

    void getStoreTransaction (GetTransactionCallback transactionCallback,
                              TransactionBody transactionBody);

    void getPromoTransaction (GetTransactionCallback transactionCallback,
                              TransactionBody transactionBody);

    /**
     * TransactionRepoImpl calls exactly one of these methods per request. onSuccess may receive
     * null, because it gets the response body as is.
     */
    interface GetTransactionCallback {
        void onSuccess(TransactionPOJO data);
        void onFailure(Throwable throwable);
    }

    interface StoreTransactionService {
        @Headers("Content-Type: application/json")
        @POST("index.php?route=rest/storetransaction/transactions")
        Call<TransactionPOJO> getStoreTransactions
                (@Header("X-Oc-Session") String session_key,
                 @Header("X-Oc-Merchant-Id") String merchant_id,
                 @Header("client") String userAgent,
                 @Header("version") String versionNo,
                 @Body TransactionBody transactionBody);
    }

    /**
     * This interface matches StoreTransactionService apart from the route, so both take the same
     * body and headers and return TransactionPOJO.
     */
    interface PromoTransactionService {
        @Headers("Content-Type: application/json")
        @POST("index.php?route=rest/promotransaction/transactions")
        Call<TransactionPOJO> getPromoTransactions
                (@Header("X-Oc-Session") String session_key,
                 @Header("X-Oc-Merchant-Id") String merchant_id,
                 @Header("client") String userAgent,
                 @Header("version") String versionNo,
                 @Body TransactionBody transactionBody);
    }

}
