/*
 * Runs the three order-rating requests through the shared Retrofit instance. Each request gets a
 * fresh anonymous callback that forwards the result to the callback the caller passed in. Nothing
 * is stored in fields or cached, so calls are independent and may overlap. Every HTTP response,
 * including an error status, goes to onSuccess with whatever body Retrofit produced. onFailure is
 * reached only when the request could not complete or its reply could not be converted.
 */
package com.talritia.atcostandroid.data.feedback;

import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.data.feedback.pojo.FeedbackData;
import com.talritia.atcostandroid.data.feedback.pojo.FeedbackPojo;
import com.talritia.atcostandroid.data.feedback.pojo.SkipFeedbackData;
import com.talritia.atcostandroid.data.feedback.pojo.SkipFeedbackPojo;
import com.talritia.atcostandroid.util.RetrofitHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackRepoImpl implements FeedbackRepo {

    @Override
    public void getOrderRating(final GetOrderRatingCallback orderRatingCallback) {
        // TalriTiaApplication.SESSION_ID is read when this call is made, so a session set
        // afterwards does not reach a request already enqueued.
        RetrofitHelper.getInstance(null).getRetrofit()
                .create(GetOrderRatingService.class)
                .getOrderRating(TalriTiaApplication.SESSION_ID,
                        "YOUR_MERCHANT_ID",
                        "android",
                        "4.01")
                .enqueue(new Callback<FeedbackPojo>() {
                    @Override
                    public void onResponse(Call<FeedbackPojo> call, Response<FeedbackPojo> response) {
                        // For a non-2xx status Retrofit gives a null body, so callers of onSuccess
                        // must handle a null FeedbackPojo.
                        orderRatingCallback.onSuccess(response.body());
                    }

                    @Override
                    public void onFailure(Call<FeedbackPojo> call, Throwable t) {
                        orderRatingCallback.onFailure(t);
                    }
                });
    }

    @Override
    public void rateOrder(final GetOrderRatingCallback orderRatingCallback, FeedbackData pojo) {
        // The rating goes as the JSON body. Its reply arrives through the same callback type as
        // getOrderRating, so one handler can process both.
        RetrofitHelper.getInstance(null).getRetrofit().create(RateOrderService.class)
                .rateOrder(TalriTiaApplication.SESSION_ID,
                        "YOUR_MERCHANT_ID",
                        "android",
                        "4.01", pojo)
                .enqueue(new Callback<FeedbackPojo>() {
                    @Override
                    public void onResponse(Call<FeedbackPojo> call, Response<FeedbackPojo> response) {
                        orderRatingCallback.onSuccess(response.body());

                    }

                    @Override
                    public void onFailure(Call<FeedbackPojo> call, Throwable t) {
                        orderRatingCallback.onFailure(t);

                    }
                });
    }

    @Override
    public void skipOrderRating(final SkipOrderRatingCallback orderRatingCallback, SkipFeedbackData pojo) {
        // Sends the skip data as the JSON body and passes the SkipFeedbackPojo reply, or null for
        // an error status, to the caller.
        RetrofitHelper.getInstance(null).getRetrofit().create(SkipOrderRatingService.class)
                .skipOrder(TalriTiaApplication.SESSION_ID,
                        "YOUR_MERCHANT_ID",
                        "android",
                        "4.01", pojo)
                .enqueue(new Callback<SkipFeedbackPojo>() {
                    @Override
                    public void onResponse(Call<SkipFeedbackPojo> call, Response<SkipFeedbackPojo> response) {
                        orderRatingCallback.onSuccess(response.body());
                    }

                    @Override
                    public void onFailure(Call<SkipFeedbackPojo> call, Throwable t) {
                        // Covers only transport or conversion failures; an HTTP error status is
                        // passed to onSuccess instead.
                        orderRatingCallback.onFailure(t);
                    }
                });

    }
}
