/*
 * Keeps app settings in one private SharedPreferences file and stores whole objects there as Gson
 * JSON strings. getInstance must succeed once with a non-null Context before any other method
 * runs, since it sets the static preferences and editor that every method reads. Each object is
 * saved under a fixed key and read back by parsing the stored string; a key never written yields
 * null.
 */
package com.talritia.atcostandroid.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.talritia.atcostandroid.data.config.pojo.APIConfig;
import com.talritia.atcostandroid.data.paytmupi.pojo.pspApps.FetchUPIOptionsRes;
import com.talritia.atcostandroid.environment.Environment;
import com.google.gson.Gson;

import timber.log.Timber;

public class SharedPrefUtil {

    private static SharedPrefUtil instance;
    // defining sharedPrefrences object
    private static SharedPreferences sharedPreferences;
    // defining sharedPrefEditor object
    private static SharedPreferences.Editor editor;
    // defining pref file name
    private static String prefName = "com.calance.talritia.perf";
    private Context appContext;

    public static String ENVIRONMENT = "com.calance.talritiaEnvironment";
    private static String API_CONFIG = "com.calance.atcostapi_config";

    private static String UPI_APPS_PAYTM = "com.calance.atcostupi_apps_paytm";

    private SharedPrefUtil(Context context) {
        appContext = context;
    }

    public static SharedPrefUtil getInstance(Context context) {
        // Only the first non-null context initialises the singleton, its preferences and the
        // shared editor; later calls return that instance unchanged.
        if (instance == null && context != null) {
            synchronized (SharedPrefUtil.class) {
                instance = new SharedPrefUtil(context);
                // initialize shared preferences
                sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
                editor = sharedPreferences.edit();
            }
        }
        return instance;
    }

    public void emptyPreferences()
    {
        // Clears every key in the file, including the saved environment, API config and UPI apps
        // entry, and commit writes synchronously.
        editor.clear();
        editor.commit();
    }

    public SharedPreferences getSharedPrefObj() {
        return sharedPreferences;
    }

    public SharedPreferences.Editor getSharedPrefEditorObj() {
        return editor;
    }

    public void saveEnvironment(Environment environment) {
        // Uses a new editor instead of the shared one, so pending edits on the shared editor are
        // not committed here.
        SharedPreferences.Editor editor = getSharedPrefObj().edit();
        String jsonString = new Gson().toJson(environment);
        editor.putString(ENVIRONMENT, jsonString);
        editor.commit();
    }

    public Environment getEnvironment() {
        String environment = getSharedPrefObj().getString(ENVIRONMENT, "");
        // An unset key gives the empty string, which Gson parses to null. A malformed string
        // throws here, because unlike getAPIConfig this method has no try block.
        return new Gson().fromJson(environment, Environment.class);
    }

    public void saveAPIConfig(APIConfig apiConfig) {
        try {
            SharedPreferences.Editor editor = getSharedPrefObj().edit();
            String jsonString = new Gson().toJson(apiConfig);
            editor.putString(API_CONFIG, jsonString);
            // apply writes to disk asynchronously, unlike the commit calls elsewhere in this
            // class. A read straight afterwards still sees the new value, because apply updates
            // the in-memory map first.
            editor.apply();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public APIConfig getAPIConfig() {
        try {
            String apiConfigString = getSharedPrefObj().getString(API_CONFIG, "");
            // Parse errors are logged and end in a null return, just as an unset key does.
            return new Gson().fromJson(apiConfigString, APIConfig.class);
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }

    public void setUPIAppsFromPayTm(FetchUPIOptionsRes upiOptionsRes) {
        SharedPreferences.Editor editor = getSharedPrefObj().edit();
        String jsonString = new Gson().toJson(upiOptionsRes);
        editor.putString(UPI_APPS_PAYTM, jsonString);
        editor.commit();
    }

    public FetchUPIOptionsRes getUPIAppsFromPayTm() {
        String upiAppsListStr = getSharedPrefObj().getString(UPI_APPS_PAYTM, "");
        return new Gson().fromJson(upiAppsListStr, FetchUPIOptionsRes.class);
    }

}
