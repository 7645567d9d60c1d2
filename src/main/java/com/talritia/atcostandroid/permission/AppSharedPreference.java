/*
 * Reads and writes single typed values in one app-private preferences file named by PREF_NAME, for
 * callers that pass a Context on each call. Each put method writes through its own editor and
 * commits synchronously, so the value is on disk when the call returns. A null Context makes the
 * put methods and clearALL return without writing. Getters return the stored value, or the passed
 * default when the key is absent.
 */
package com.talritia.atcostandroid.permission;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSharedPreference {
    /**
     * All methods share this single file, so keys from different callers share one namespace;
     * PermissionDialogBuilder stores its first-ask flags here too.
     */
    private final static String PREF_NAME = "android_talritia";

    public static int getInt(String key, int value, Context context) {
        return getSharedPreferences(context).getInt(key, value);
    }

    public static String getString(String key, String value, Context context) {
        return getSharedPreferences(context).getString(key, value);
    }

    public static void putInt(String key, int value, Context context) {
        // A missing Context is treated as nothing to store rather than an error.
        if (isNullReference(context))
            return;
        SharedPreferences.Editor prefEditor = getSharedPreferences(context).edit();
        prefEditor.putInt(key, value);
        // commit blocks until the write finishes, unlike apply, so a read right after this call
        // sees the new value.
        prefEditor.commit();
    }

    public static void putString(String key, String value, Context context) {
        if (isNullReference(context))
            return;
        SharedPreferences.Editor prefEditor = getSharedPreferences(context).edit();
        prefEditor.putString(key, value);
        prefEditor.commit();
    }

    /**
     * Returns null for a null Context; mode 0 is MODE_PRIVATE, so only this app can read the file.
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences(PREF_NAME, 0);
    }

    public static boolean getBoolean(String key, boolean value, Context context) {
        return getSharedPreferences(context).getBoolean(key, value);
    }

    public static float getFloat(String key, float value, Context context) {
        return getSharedPreferences(context).getFloat(key, value);
    }

    public static long getLong(String key, long value, Context context) {
        return getSharedPreferences(context).getLong(key, value);
    }

    public static void putBoolean(String key, boolean value, Context context) {
        if (isNullReference(context))
            return;
        SharedPreferences.Editor prefEditor = getSharedPreferences(context).edit();
        prefEditor.putBoolean(key, value);
        prefEditor.commit();
    }

    public static void putFloat(String key, float value, Context context) {
        if (isNullReference(context))
            return;
        SharedPreferences.Editor prefEditor = getSharedPreferences(context).edit();
        prefEditor.putFloat(key, value);
        prefEditor.commit();
    }

    public static void putLong(String key, long value, Context context) {
        if (isNullReference(context))
            return;
        SharedPreferences.Editor prefEditor = getSharedPreferences(context).edit();
        prefEditor.putLong(key, value);
        prefEditor.commit();
    }

    /**
     * Removes every key in the shared file, including the permission first-ask flags, so
     * permission checks then behave as if nothing had been asked before.
     */
    public static void clearALL(Context context) {
        if (isNullReference(context))
            return;
        SharedPreferences prefs = getSharedPreferences(context);
        prefs.edit().clear().commit();
    }

    private static boolean isNullReference(Context c) {
        if (c == null)
            return true;
        return false;
    }

}
