/*
 * Implements the four UPI steps with one repeated pattern. Each gets the Retrofit instance,
 * creates the step's service proxy, calls it with the current session id, fixed merchant, client
 * and version headers and the caller's request object, then enqueues the call. Each method returns
 * at once. When the server answers or the request fails, the matching callback gets the parsed
 * response or the Throwable. The class keeps no state of its own, so one step's result never feeds
 * the next; callers pass data between steps themselves.
 */
package com.talritia.atcostandroid.data.paytmupi;

import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.data.paytmupi.pojo.initiatetransaction.InitiatePaytmReq;
import com.talritia.atcostandroid.data.paytmupi.pojo.initiatetransaction.InitiatePaytmRes;
import com.talritia.atcostandroid.data.paytmupi.pojo.processtransaction.ProcessTransactionReq;
import com.talritia.atcostandroid.data.paytmupi.pojo.processtransaction.ProcessTransactionRes;
import com.talritia.atcostandroid.data.paytmupi.pojo.pspApps.FetchUPIOptionsReq;
import com.talritia.atcostandroid.data.paytmupi.pojo.pspApps.FetchUPIOptionsRes;
import com.talritia.atcostandroid.data.paytmupi.pojo.transactionstatus.TransactionStatusReq;
import com.talritia.atcostandroid.data.paytmupi.pojo.transactionstatus.TransactionStatusRes;
import com.talritia.atcostandroid.util.RetrofitHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PaytmUpiRepoImpl implements PaytmUpiRepo {
    @Override
    public void fetchUPIApps(final FetchUPIAppsCallback fetchUPIAppsCallback, FetchUPIOptionsReq req) {
        // All four steps get Retrofit the same way, so a change to RetrofitHelper affects every
        // call here.
        Retrofit retrofit = RetrofitHelper.getInstance(null).getRetrofit();
        FetchUPIAppsService service = retrofit.create(FetchUPIAppsService.class);
        // The request object is sent as given; this method neither fills nor checks it.
        Call<FetchUPIOptionsRes> call = service.fetchUPIApps(TalriTiaApplication.SESSION_ID,
                "MERCHANT_ID_PLACEHOLDER",
                "android", "4.01", req);
        call.enqueue(new Callback<FetchUPIOptionsRes>() {
            @Override
            public void onResponse(Call<FetchUPIOptionsRes> call, Response<FetchUPIOptionsRes> response) {
                // Non-success HTTP statuses also arrive here, with a null body, so onSuccess may
                // receive null.
                fetchUPIAppsCallback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<FetchUPIOptionsRes> call, Throwable t) {
                // Called for network errors and for replies that cannot be converted to
                // FetchUPIOptionsRes.
                fetchUPIAppsCallback.onFailure(t);
            }
        });
    }

    @Override
    public void initiateTransaction(final InitiateTransactionCallback initiateTransactionCallback, InitiatePaytmReq req) {
        Retrofit retrofit = RetrofitHelper.getInstance(null).getRetrofit();
        InitiateTransactionService service = retrofit.create(InitiateTransactionService.class);
        // Posts to the same initiatepaytm route that PaytmRepoImpl.inititatePaytm uses, but with a
        // typed body instead of a map.
        Call<InitiatePaytmRes> call = service.initiateTransaction(TalriTiaApplication.SESSION_ID,
                "MERCHANT_ID_PLACEHOLDER",
                "android", "4.01", req);
        call.enqueue(new Callback<InitiatePaytmRes>() {
            @Override
            public void onResponse(Call<InitiatePaytmRes> call, Response<InitiatePaytmRes> response) {
                // Null when the HTTP status is not a success, because body() holds only successful
                // replies.
                initiateTransactionCallback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<InitiatePaytmRes> call, Throwable t) {
                initiateTransactionCallback.onFailure(t);
            }
        });
    }

    @Override
    public void processTransaction(final ProcessTransactionCallback processTransactionCallback, ProcessTransactionReq req) {
        Retrofit retrofit = RetrofitHelper.getInstance(null).getRetrofit();
        ProcessTransactionService service = retrofit.create(ProcessTransactionService.class);
        // Uses the same header values as the other steps; only the service and the body type
        // change.
        Call<ProcessTransactionRes> call = service.processTransaction(TalriTiaApplication.SESSION_ID,
                "MERCHANT_ID_PLACEHOLDER",
                "android", "4.01", req);
        call.enqueue(new Callback<ProcessTransactionRes>() {
            @Override
            public void onResponse(Call<ProcessTransactionRes> call, Response<ProcessTransactionRes> response) {
                processTransactionCallback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<ProcessTransactionRes> call, Throwable t) {
                processTransactionCallback.onFailure(t);
            }
        });
    }

    @Override
    public void checkTransactionStatus(final CheckTransactionStatusCallback checkTransactionStatusCallback, TransactionStatusReq req) {
        Retrofit retrofit = RetrofitHelper.getInstance(null).getRetrofit();
        TransactionStatusService service = retrofit.create(TransactionStatusService.class);
        // Uses TransactionStatusService, whose route is the lowercase paytmstatus one.
        Call<TransactionStatusRes> call = service.transactionStatus(TalriTiaApplication.SESSION_ID,
                "MERCHANT_ID_PLACEHOLDER",
                "android", "4.01", req);
        call.enqueue(new Callback<TransactionStatusRes>() {
            @Override
            public void onResponse(Call<TransactionStatusRes> call, Response<TransactionStatusRes> response) {
                // A status reply with a non-success HTTP code still lands here, carrying null.
                checkTransactionStatusCallback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<TransactionStatusRes> call, Throwable t) {
                checkTransactionStatusCallback.onFailure(t);
            }
        });
    }
}
