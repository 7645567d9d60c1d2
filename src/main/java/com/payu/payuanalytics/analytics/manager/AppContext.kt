/*
 * Global context holder; reading application throws a NullPointerException until appContext is
 * set.
 */
package com.payu.payuanalytics.analytics.manager

import android.content.Context

var appContext: Context? = null

val application: Context
    get() = appContext!!
