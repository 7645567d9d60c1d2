package com.payu.payuanalytics.analytics.model

class AnalyticsConfig {
    /**
     * Only ClevertapAnalytics reads these, and it requires both to be non-null.
     */
    var ctAccountId: String? = null
    var ctPassCode: String? = null
    var isProduction: Boolean = true

    /**
     * Enable Analytics. Default true
     */
    var enabled: Boolean = true

    /**
     * Initiator of the calls
     */
    var initiatorIdentifier: String = "DEFAULT"
}
