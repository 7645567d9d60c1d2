/*
 * Holds the bundle keys and page values shared with DynamicLinkUtil, and acts on a bundle built by
 * DynamicLinkUtil.getBundle. Only the sign-up page leads anywhere: it opens the register fragment
 * when no credentials are stored. Every other page does nothing.
 */
package com.talritia.atcostandroid.dynamic_linking

import android.os.Bundle
import android.util.Log

import com.talritia.atcostandroid.R
import com.talritia.atcostandroid.base.BaseActivity
import com.talritia.atcostandroid.data.signin.SignInRepo
import com.talritia.atcostandroid.util.FragmentUtils

class Router {
    companion object {

        /**
         * These are JvmField vars, so Java sees them as plain static fields. Reassigning one
         * changes the matching in both getBundle and routeDynamicLink.
         */
        @JvmField
        var SIGN_IN_PAGE: String = "signin"
        @JvmField
        var SIGN_UP_PAGE: String = "signup"
        @JvmField
        var HOME_PAGE: String = "home"
        @JvmField
        var ORDER_PAGE: String = "order"
        @JvmField
        var IS_DYNAMIC_ROUTE: String = "is_dynamic_route"
        @JvmField
        var REFERRAL_CODE: String = "referral_code"
        @JvmField
        var PAGE: String = "page"

        @JvmField
        var DYNAMIC_LINK_EXTRAS: String = "dynamic_link_extras"
        @JvmField
        var NOTIFICATION_EXTRAS: String = "notification_bundle"

        /**
         * Route page according to deepLinkBundle.
         * @param baseActivity
         * @param bundle
         * @param signInRepo
         */
        @JvmStatic
        fun routeDynamicLink(
            baseActivity: BaseActivity,
            bundle: Bundle,
            signInRepo: SignInRepo
        ) {
            // getBundle(null) returns an empty bundle, and that case stops here.
            if (bundle.isEmpty || !bundle.containsKey(PAGE)) {
                return
            }
            // The template turns a null value into the string "null". That happens when the link
            // had no page parameter, because getBundle still stores the key. "null" matches no
            // page, so it reaches the log branch.
            when ("${bundle.getString(PAGE)}") {
                SIGN_IN_PAGE -> {
                    // Nothing to route for sign in
                }
                // The whole bundle goes to the register fragment, so a REFERRAL_CODE stored by
                // getBundle reaches it.
                SIGN_UP_PAGE -> {
                    // If user is already signed in, then do nothing
                    if (!signInRepo.areUserCredentialsPresent()) {
                        //Route user in register page (fragment id 4)
                        baseActivity.replaceFragment(
                            FragmentUtils.getFragment(
                                FragmentUtils.REGISTER_FRAGMENT,
                                bundle
                            ),
                            baseActivity.getString(R.string.register)
                        )
                    }

                }
                HOME_PAGE, ORDER_PAGE -> {
                    // Nothing to route for these pages
                }
                else -> {
                    // Unknown page, only log it
                    Log.d("DynamicLinkUtil", "UnKnown page received!")
                }
            }

        }
    }
}
