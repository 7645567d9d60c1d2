/*
 * Declares the dynamic-link contract. It has a Retrofit service that GETs the dynamic_link route
 * with session, merchant and client headers. It also has a callback interface that receives the
 * asynchronous result or the failure.
 */
package com.talritia.atcostandroid.data.dynamic_link

import com.talritia.atcostandroid.data.dynamic_link.pojo.DynamicLinkRes
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface DynamicLinkRepo {

    interface DynamicLinkService {

        @GET("index.php?route=rest/dynamic_link")
        fun getDynamicLink(
            @Header("X-Oc-Session") sessionId: String,
            @Header("X-Oc-Merchant-Id") merchantId: String,
            @Header("client") client: String

        ): Call<DynamicLinkRes>
    }

    interface GetDynamicLinkCallback {

        fun onDynamicLinkLoaded(dynamicLinkRes: DynamicLinkRes?)

        fun onFailure(t: Throwable)

    }

    fun getDynamicLink(callback: GetDynamicLinkCallback)
}
