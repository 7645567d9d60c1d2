/*
 * Picks server addresses for the current environment. The API base URL comes from the Environment
 * saved through SharedPrefUtil, and the payment gateway URL switches between a live and a test
 * endpoint depending on whether that environment is Production.
 */
package com.talritia.atcostandroid.util;

import android.content.Context;

import com.talritia.atcostandroid.environment.Environment;

public class AppConfig {

    public static String getBaseUrl(Context context) {
        Environment environment = SharedPrefUtil.getInstance(context).getEnvironment();
        // getEnvironment yields null when nothing has been saved, so a fresh install falls back to
        // the built-in base URL.
        if (environment != null) {
            return environment.getEnv_url();
        }
        return Constants.ApiConsts.BASE_URL;
    }

    public static String getPayuBaseUrl(Context context) {
        Environment environment = SharedPrefUtil.getInstance(context).getEnvironment();
        if (environment == null) {
            return "https://secure.payu.in/_payment.php/";
        }
        if(environment.getEnv_name()!=null && environment.getEnv_name().equals(EnvironmentType.Production.toString())) {
            return "https://secure.payu.in/_payment.php/";
        }
        else{
            return "https://test.payu.in/_payment/";
        }
    }

    public static String getPayUFallback_F_SuffixUrl() {
           return "index.php?route=payment/payu/callback";
    }

    public static String getPayUFallback_S_SuffixUrl() {
           return "index.php?route=payment/payu/callback";
    }
}
