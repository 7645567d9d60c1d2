/*
 * Reads the platform ANDROID_ID secure setting through the context's content resolver and returns
 * it as the device identifier.
 */
package com.talritia.atcostandroid.util;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtil {
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
