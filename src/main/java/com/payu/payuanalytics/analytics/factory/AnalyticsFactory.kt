/*
 * Builds and caches one analytics sender per analytics type and initiator, using the configuration
 * given at construction or a default one. The cache key is the config's initiator identifier
 * joined with the type's string form. A cached sender keeps the config it was created with. PayU
 * senders are chosen between production and test endpoints by the isProduction flag.
 */
package com.payu.payuanalytics.analytics.factory

import com.payu.payuanalytics.analytics.model.AnalyticsConfig
import com.payu.payuanalytics.analytics.model.AnalyticsType
import com.payu.payuanalytics.analytics.model.BaseAnalytics
import com.payu.payuanalytics.analytics.model.ClevertapAnalytics
import com.payu.payuanalytics.analytics.model.PayUAnalytics
import com.payu.payuanalytics.analytics.model.PayUDeviceAnalytics

class AnalyticsFactory {
    var context: Any?
    private var baseAnalyticsMap = hashMapOf<String, BaseAnalytics>()
    private var analyticsConfig = AnalyticsConfig()

    companion object {
        /**
         * Clevertap upload endpoint
         */
        private const val CLEVERTAP_ANALYTICS_URL = "https://in.api.clevertap.com/1/upload"

        /**
         * Analytics production endpoint
         */
        private const val PAYU_ANALYTICS_URL_PRODUCTION =
            "https://info.analytics.example/merchant/MobileAnalytics"

        /**
         * Analytics test endpoint
         */
        private const val PAYU_ANALYTICS_URL_TEST =
            "https://mobiletest.analytics.example/merchant/MobileAnalytics"
    }

    constructor(context: Any?) {
        this.context = context
    }

    constructor(context: Any?, analyticsConfig: AnalyticsConfig) {
        this.context = context
        this.analyticsConfig = analyticsConfig
    }

    fun getAnalyticsClass(type: AnalyticsType): BaseAnalytics? {
        // The lookup result is returned unchanged when a sender is already cached, so the when
        // block only runs on a cache miss.
        var tempAnalytics: BaseAnalytics? = baseAnalyticsMap[analyticsConfig.initiatorIdentifier + type]

        if (baseAnalyticsMap[analyticsConfig.initiatorIdentifier + type] == null) {
            when (type) {
                AnalyticsType.CLEVERTAP -> {
                    // Without both a CleverTap account id and passcode, nothing is built or
                    // cached, null is returned, and each later call checks the credentials again.
                    if (!analyticsConfig.ctAccountId.isNullOrEmpty() && !analyticsConfig.ctPassCode.isNullOrEmpty()) {
                        tempAnalytics = ClevertapAnalytics(CLEVERTAP_ANALYTICS_URL,analyticsConfig)
                        baseAnalyticsMap[analyticsConfig.initiatorIdentifier + type] = tempAnalytics
                    }
                }
                AnalyticsType.PAYU_ANALYTICS -> {
                    // Both PayU sender kinds post to the same endpoint pair and differ only in the
                    // class built.
                    tempAnalytics = if(analyticsConfig.isProduction) {
                        PayUAnalytics(PAYU_ANALYTICS_URL_PRODUCTION,analyticsConfig)
                    } else {
                        PayUAnalytics(PAYU_ANALYTICS_URL_TEST,analyticsConfig)
                    }
                    baseAnalyticsMap[analyticsConfig.initiatorIdentifier + type] = tempAnalytics
                }
                AnalyticsType.PAYU_DEVICE_ANALYTICS -> {
                    tempAnalytics = if(analyticsConfig.isProduction) {
                        PayUDeviceAnalytics(PAYU_ANALYTICS_URL_PRODUCTION,analyticsConfig)
                    } else {
                        PayUDeviceAnalytics(PAYU_ANALYTICS_URL_TEST,analyticsConfig)
                    }
                    baseAnalyticsMap[analyticsConfig.initiatorIdentifier + type] = tempAnalytics
                }
            }
        }
        
        return tempAnalytics
    }



}
