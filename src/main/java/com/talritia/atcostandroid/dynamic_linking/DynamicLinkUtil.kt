package com.talritia.atcostandroid.dynamic_linking

import android.net.Uri
import android.os.Bundle
import android.util.Log

import com.talritia.atcostandroid.util.StringUtil

class DynamicLinkUtil {
    companion object {
        var TAG = "DynamicLinkUtil"

        /**
         * Get bundle containing deep link params
         * @param uri deep link
         */
        @JvmStatic
        fun getBundle(uri: Uri?): Bundle {
            val deepLinkBundle = Bundle()

            // No link data, return an empty bundle.
            if (uri == null) {
                return deepLinkBundle
            }

            // The query name is the lowercased enum name, so Page reads "page". A missing
            // parameter stores a null page, which Router sends to its unknown-page branch.
            val page = uri.getQueryParameter(DynamicLinkingKeys.Page.toString().toLowerCase())
            // Set for any non-null uri, even with no page or an unknown page, so
            // isDynamicRouteExit then returns true.
            deepLinkBundle.putBoolean(Router.IS_DYNAMIC_ROUTE, true)
            deepLinkBundle.putString(Router.PAGE, page)

            when (page) {
                Router.SIGN_IN_PAGE -> {
                    // No extra params for sign in
                }
                Router.SIGN_UP_PAGE -> {
                    val refCode =
                        uri.getQueryParameter(DynamicLinkingKeys.ReferralCode.toString().toLowerCase())
                    // An empty code is not stored, so later readers find no referral key rather
                    // than an empty value.
                    if (!StringUtil.isEmptyString(refCode)) {
                        deepLinkBundle.putString(Router.REFERRAL_CODE, refCode)
                    }
                }
                Router.HOME_PAGE, Router.ORDER_PAGE -> {
                    // No extra params for these pages
                }
                else -> {
                    // Unknown page, only log it
                    Log.d(TAG, "UnKnown page received!")
                }
            }
            return deepLinkBundle

        }

        /**
         * Check for deepLinkBundle exit in extras
         * @param extras
         */
        @JvmStatic
        fun isDynamicRouteExit(extras: Bundle?): Boolean {
            // False when extras are null, lack the key, or hold false.
            var isDeepLinkRoute = false
            if (extras != null && extras.containsKey(Router.IS_DYNAMIC_ROUTE)) {
                isDeepLinkRoute = extras.getBoolean(Router.IS_DYNAMIC_ROUTE, false)
            }
            return isDeepLinkRoute
        }
    }
}
