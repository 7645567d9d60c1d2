/*
 * Declares the UPI payment flow as four asynchronous steps: fetch the UPI app options, initiate a
 * transaction, process it, and check its status. Each step pairs a method taking a typed request
 * object with a callback interface. The callback's onSuccess takes the parsed response and
 * onFailure takes the error. A Retrofit service posts each request as JSON to its own route, with
 * session, merchant, client and version headers. Nothing in the interface forces an order between
 * the steps, so callers chain them through the callbacks.
 */
package com.talritia.atcostandroid.data.paytmupi;

import com.talritia.atcostandroid.data.paytmupi.pojo.initiatetransaction.InitiatePaytmReq;
import com.talritia.atcostandroid.data.paytmupi.pojo.initiatetransaction.InitiatePaytmRes;
import com.talritia.atcostandroid.data.paytmupi.pojo.processtransaction.ProcessTransactionReq;
import com.talritia.atcostandroid.data.paytmupi.pojo.processtransaction.ProcessTransactionRes;
import com.talritia.atcostandroid.data.paytmupi.pojo.pspApps.FetchUPIOptionsReq;
import com.talritia.atcostandroid.data.paytmupi.pojo.pspApps.FetchUPIOptionsRes;
import com.talritia.atcostandroid.data.paytmupi.pojo.transactionstatus.TransactionStatusReq;
import com.talritia.atcostandroid.data.paytmupi.pojo.transactionstatus.TransactionStatusRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PaytmUpiRepo {

    /**
     * Lists the UPI options for the given request; the result arrives later through
     * fetchUPIAppsCallback.
     */
    void fetchUPIApps(FetchUPIAppsCallback fetchUPIAppsCallback, FetchUPIOptionsReq req);

    public interface InitiateTransactionCallback {

        void onSuccess(InitiatePaytmRes res);

        void onFailure(Throwable t);
    }

    /**
     * Starts a transaction from an InitiatePaytmReq; the reply reaches
     * InitiateTransactionCallback.onSuccess as an InitiatePaytmRes.
     */
    void initiateTransaction(InitiateTransactionCallback initiateTransactionCallback, InitiatePaytmReq req);

    /**
     * Sends a ProcessTransactionReq to the process route; like the other methods it returns before
     * any reply.
     */
    void processTransaction(ProcessTransactionCallback processTransactionCallback, ProcessTransactionReq req);

    /**
     * Asks for the state of the transaction described by the TransactionStatusReq.
     */
    void checkTransactionStatus(CheckTransactionStatusCallback checkTransactionStatusCallback, TransactionStatusReq req);

    public interface ProcessTransactionCallback {

        void onSuccess(ProcessTransactionRes res);

        void onFailure(Throwable t);
    }

    public interface CheckTransactionStatusCallback {

        void onSuccess(TransactionStatusRes res);

        void onFailure(Throwable t);
    }

    public interface FetchUPIAppsCallback {

        void onSuccess(FetchUPIOptionsRes res);

        void onFailure(Throwable t);
    }

    public interface TransactionStatusService {
        /**
         * Posts to the paytmstatus route, which differs only in letter case from the route
         * PaytmRepo.CheckPaytmService uses; the body here is a typed request, not a map.
         */
        @Headers("Content-Type: application/json")
        @POST("index.php?route=payment/paytm/paytmstatus")
        Call<TransactionStatusRes> transactionStatus(@Header("X-Oc-Session") String sessionId,
                                                     @Header("X-Oc-Merchant-Id") String merchantId,
                                                     @Header("client") String client,
                                                     @Header("version") String version,
                                                     @Body TransactionStatusReq req);
    }

    public interface InitiateTransactionService{
        /**
         * Uses the same initiatepaytm route as PaytmRepo.InititatePaytmService, but with a typed
         * request body and InitiatePaytmRes as the reply type.
         */
        @Headers("Content-Type: application/json")
        @POST("index.php?route=payment/paytm/initiatepaytm")
        Call<InitiatePaytmRes> initiateTransaction(@Header("X-Oc-Session") String sessionId,
                                                   @Header("X-Oc-Merchant-Id") String merchantId,
                                                   @Header("client") String client,
                                                   @Header("version") String version,
                                                   @Body InitiatePaytmReq req);
    }

    public interface FetchUPIAppsService {
        /**
         * The request object is serialized by the converter set on the Retrofit instance; the
         * Content-Type header marks it as JSON.
         */
        @Headers("Content-Type: application/json")
        @POST("index.php?route=payment/paytm/fetchUPIOptions")
        Call<FetchUPIOptionsRes> fetchUPIApps(@Header("X-Oc-Session") String sessionId,
                                              @Header("X-Oc-Merchant-Id") String merchantId,
                                              @Header("client") String client,
                                              @Header("version") String version,
                                              @Body FetchUPIOptionsReq req);
    }

    public interface ProcessTransactionService{
        /**
         * The session, merchant, client and version headers come first, in the same order as every
         * other service here, and the body comes last.
         */
        @Headers("Content-Type: application/json")
        @POST("index.php?route=payment/paytm/processTransaction")
        Call<ProcessTransactionRes> processTransaction(@Header("X-Oc-Session") String sessionId,
                                                   @Header("X-Oc-Merchant-Id") String merchantId,
                                                   @Header("client") String client,
                                                   @Header("version") String version,
                                                   @Body ProcessTransactionReq req);
    }

}
