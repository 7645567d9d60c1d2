/*
 * Fetches the dynamic link asynchronously. getDynamicLink stores the caller's callback, builds the
 * service from the shared Retrofit instance and enqueues the call with the session id. The single
 * retrofitCallback later caches the parsed body and passes it on, or logs the error and passes
 * that on, to whichever callback was stored most recently.
 */
package com.talritia.atcostandroid.data.dynamic_link

import com.talritia.atcostandroid.TalriTiaApplication
import com.talritia.atcostandroid.data.dynamic_link.pojo.DynamicLinkRes
import com.talritia.atcostandroid.util.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class DynamicLinkRepoImpl : DynamicLinkRepo {
    private var getDynamicLinkCallback: DynamicLinkRepo.GetDynamicLinkCallback? = null
    private var dynamicLinkRes: DynamicLinkRes? = null
    var retrofitCallback: Callback<DynamicLinkRes> = object : Callback<DynamicLinkRes> {
        override fun onResponse(call: Call<DynamicLinkRes>, response: Response<DynamicLinkRes>) {
            // Retrofit hands a non-2xx reply to onResponse with a null body, so the listener may
            // receive null here.
            dynamicLinkRes = response.body()
            getDynamicLinkCallback?.onDynamicLinkLoaded(dynamicLinkRes)
        }

        override fun onFailure(call: Call<DynamicLinkRes>, t: Throwable) {
            Timber.e(t, "DynamicLinkRepoImpl")
            getDynamicLinkCallback?.onFailure(t)
        }
    }

    override fun getDynamicLink(callback: DynamicLinkRepo.GetDynamicLinkCallback) {
        getDynamicLinkCallback = callback
        RetrofitHelper.getInstance(null).retrofit.create(
            DynamicLinkRepo.DynamicLinkService::class.java
        )
            .getDynamicLink(TalriTiaApplication.SESSION_ID, "YOUR_MERCHANT_ID","android")
            ?.enqueue(retrofitCallback)
    }
}
