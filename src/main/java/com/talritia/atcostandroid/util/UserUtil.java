package com.talritia.atcostandroid.util;

import android.content.Context;

import com.talritia.atcostandroid.data.config.pojo.APIConfig;

/**
 * Helpers for user-facing feature flags read from the stored API config.
 */
public class UserUtil {

    private UserUtil() {
    }

    /**
     * True only when the stored config has data.android.free_shipping.enable set. A missing config
     * (not fetched yet) or a missing section counts as disabled.
     */
    public static boolean isFreeShippingEnabled(Context context) {
        APIConfig apiConfig = SharedPrefUtil.getInstance(context).getAPIConfig();
        return apiConfig != null && apiConfig.getData() != null
                && apiConfig.getData().getAndroid() != null
                && apiConfig.getData().getAndroid().getFree_shipping() != null
                && apiConfig.getData().getAndroid().getFree_shipping().getEnable();
    }
}
