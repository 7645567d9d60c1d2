/*
 * Declares the coupon list contract: a Retrofit GET service that sends session, merchant and
 * client headers, and a callback pair for delivering results asynchronously.
 */
package com.talritia.atcostandroid.data.coupon

import com.talritia.atcostandroid.data.coupon.pojo.CouponRes

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface CouponRepo {

    interface CouponListService {
        @GET("index.php?route=rest/coupon_list/coupons")
        fun getCouponList(
            @Header("X-Oc-Session") sessionId: String?,
            @Header("X-Oc-Merchant-Id") merchantId: String?,
            @Header("client") platform: String?
        ): Call<CouponRes>?
    }

    interface GetCouponsListCallback {
        fun onCouponsLoaded(couponsRes: CouponRes?)
        fun onFailure(t: Throwable)
    }

    /**
     * Implementations report back through the callback, which may be null.
     */
    fun getCouponsList(getCouponsListCallback: GetCouponsListCallback?)
}
