/*
 * Loads the coupon list asynchronously. getCouponsList stores the caller's callback, builds the
 * service and enqueues the call with retrofitCallback. That callback later passes the body or the
 * error on to the stored callback.
 */
package com.talritia.atcostandroid.data.coupon

import com.talritia.atcostandroid.TalriTiaApplication
import com.talritia.atcostandroid.data.coupon.pojo.CouponRes
import com.talritia.atcostandroid.util.RetrofitHelper

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * Implement CouponRepo to define methods, that load the coupon list through Retrofit
 */
class CouponRepoImpl : CouponRepo {

    /**
     * Holds the body of the latest response and stays null until one arrives.
     */
    private var couponRes: CouponRes? = null
    private var getCouponsListCallback: CouponRepo.GetCouponsListCallback? = null

    override fun getCouponsList(getCouponsListCallback: CouponRepo.GetCouponsListCallback?) {
        this.getCouponsListCallback = getCouponsListCallback
        val call: Call<CouponRes>? = RetrofitHelper.getInstance(null).getRetrofit()
            .create(CouponRepo.CouponListService::class.java)
            .getCouponList(TalriTiaApplication.SESSION_ID, "YOUR_MERCHANT_ID", "android")
        // If the service returns no call, nothing is enqueued and neither callback method fires.
        call?.enqueue(retrofitCallback)
    }

    var retrofitCallback: Callback<CouponRes> = object : Callback<CouponRes> {
        override fun onFailure(call: Call<CouponRes>, t: Throwable) {
            Timber.e(t, "CouponRepoImpl")
            getCouponsListCallback?.onFailure(t)
        }

        override fun onResponse(call: Call<CouponRes>, response: Response<CouponRes>) {
            // Retrofit returns a null body for non-2xx responses, so onCouponsLoaded can receive
            // null.
            couponRes = response.body()
            getCouponsListCallback?.onCouponsLoaded(couponRes)
        }
    }
}
