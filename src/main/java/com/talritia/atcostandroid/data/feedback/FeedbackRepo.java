/*
 * Defines the order-rating operations: fetching the rating state, submitting a rating and skipping
 * one. Each is an asynchronous call that reports through a callback. Every operation has a
 * Retrofit POST service that sends the session, merchant id, client and version headers. The rate
 * and skip services add a JSON body, while the fetch sends no body even though it declares a JSON
 * content type.
 */
package com.talritia.atcostandroid.data.feedback;

import com.talritia.atcostandroid.data.feedback.pojo.FeedbackData;
import com.talritia.atcostandroid.data.feedback.pojo.FeedbackPojo;
import com.talritia.atcostandroid.data.feedback.pojo.SkipFeedbackData;
import com.talritia.atcostandroid.data.feedback.pojo.SkipFeedbackPojo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface FeedbackRepo {
    /**
     * Reuses GetOrderRatingCallback, because the rate and fetch services both reply with
     * FeedbackPojo.
     */
    void rateOrder(GetOrderRatingCallback callback, FeedbackData feedbackData);
    /**
     * Takes its own callback type, because the skip service replies with SkipFeedbackPojo.
     */
    void skipOrderRating(SkipOrderRatingCallback callback, SkipFeedbackData feedbackData);

    void getOrderRating(GetOrderRatingCallback callback);

    interface SkipOrderRatingService {
        @Headers("Content-Type: application/json")
        @POST("index.php?route=rest/account/skipOrderRating")
        Call<SkipFeedbackPojo> skipOrder(
                @Header("X-Oc-Session") String sessionId,
                @Header("X-Oc-Merchant-Id") String merchantId,
                @Header("client") String client,
                @Header("version") String version,
                @Body SkipFeedbackData feedbackData);
    }

    interface RateOrderService {
        @Headers("Content-Type: application/json")
        @POST("index.php?route=rest/account/rateOrder")
        Call<FeedbackPojo> rateOrder(
                @Header("X-Oc-Session") String sessionId,
                @Header("X-Oc-Merchant-Id") String merchantId,
                @Header("client") String client,
                @Header("version") String version,
                @Body FeedbackData feedbackData);
    }

    interface GetOrderRatingService {
        /**
         * Declared as a POST with a JSON content type, although it takes no body parameter.
         */
        @Headers("Content-Type: application/json")
        @POST("index.php?route=rest/account/getOrderRating")
        Call<FeedbackPojo> getOrderRating(
                @Header("X-Oc-Session") String sessionId,
                @Header("X-Oc-Merchant-Id") String merchantId,
                @Header("client") String client,
                @Header("version") String version);
    }

    /**
     * Used by both getOrderRating and rateOrder, so one implementation can serve either call.
     */
    interface GetOrderRatingCallback {
        void onSuccess(FeedbackPojo data);
        void onFailure(Throwable t);
    }

    interface SkipOrderRatingCallback {
        void onSuccess(SkipFeedbackPojo data);
        void onFailure(Throwable t);
    }
}
