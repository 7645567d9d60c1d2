/*
 * On process start, this application subclass sets up Joda time support and the TinyDB,
 * SharedPrefUtil and RetrofitHelper singletons. It then clears stored preferences whenever the
 * installed version code differs from the stored one, and records the current code. Next it
 * requests store details and store settings, ignoring success results and logging only failures.
 * Last, it relaunches LaunchActivity if a stored flag shows the app paused on the payment page
 * while SESSION_ID is still null. The static fields hold state shared across the process.
 */
package com.talritia.atcostandroid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.talritia.atcostandroid.base.LaunchActivity;
import com.talritia.atcostandroid.base.TinyDB;
import com.talritia.atcostandroid.data.store.StoreApiRepo;
import com.talritia.atcostandroid.data.store.StoreApiRepoImpl;
import com.talritia.atcostandroid.data.store.pojo.StorePojo;
import com.talritia.atcostandroid.data.storesettings.StoreSettingsRepo;
import com.talritia.atcostandroid.data.storesettings.StoreSettingsRepoImpl;
import com.talritia.atcostandroid.data.storesettings.pojo.StoreSettingsPojo;
import com.talritia.atcostandroid.util.RetrofitHelper;
import com.talritia.atcostandroid.util.SharedPrefUtil;

import net.danlew.android.joda.JodaTimeAndroid;

import timber.log.Timber;

public class TalriTiaApplication extends MultiDexApplication {

    public static String SESSION_ID, messageFormat, senderName;

    public static boolean isTimeOver;

    public static TinyDB tinyDB;

    @Override
    public void onCreate() {
        super.onCreate();
        JodaTimeAndroid.init(this);
        // These run before any getInstance(null) call, so SharedPrefUtil is first obtained with
        // the application context.
        initTinyDB(this);
        initSharedPreferences();
        initRetrofit();

        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

            SharedPreferences.Editor editor = SharedPrefUtil.getInstance(null).getSharedPrefEditorObj();

            int versionCode = packageInfo.versionCode;
            // A missing key reads as 0, so with no stored code, for example 0 against 401000, the
            // preferences are cleared.
            int versionCodeInPref = SharedPrefUtil.getInstance(this).getSharedPrefObj().getInt("app_version_code", 0);

            // Clear stored preferences once after an app update
            if (versionCodeInPref != versionCode) {
                Timber.d("App update detected");
                SharedPrefUtil.getInstance(null).emptyPreferences();
            }
            Timber.d("Storing version code" + versionCode);

            // The current code is saved after the comparison, so the next launch of the same
            // install compares equal and skips the clearing.
            editor.putInt("app_version_code", versionCode);
            editor.commit();

        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version check is skipped and startup carries on.
            e.printStackTrace();
        }

        StoreApiRepo storeApiRepo = new StoreApiRepoImpl();
        // The success callback is empty; only failures reach the log.
        storeApiRepo.getStoreDetails(new StoreApiRepo.GetStoreApiCallback() {
            @Override
            public void getStoreApi(StorePojo storePojo) {

            }

            @Override
            public void onFailure(Throwable t) {
                Timber.e(t, "Error in getting Store details on App Launch");
            }
        }, true);

        StoreSettingsRepo storeSettingsRepo = new StoreSettingsRepoImpl();
        storeSettingsRepo.getStoreSettings(new StoreSettingsRepo.StoreSettingsApiCallback() {
            @Override
            public void getStoreSettings(StoreSettingsPojo storeSettingsPojo) {

            }

            @Override
            public void onFailure(Throwable t) {
                Timber.e(t, "Error in getting Store settings on App Launch");
            }
        }, true);

        // This is called last, after both requests have been issued.
        restartApp();
    }

    private void initRetrofit() {
        RetrofitHelper.getInstance(getApplicationContext());
    }

    private void initSharedPreferences() {
        SharedPrefUtil.getInstance(getApplicationContext());
    }

    private static void initTinyDB(Context context) {
        tinyDB = TinyDB.getInstance(context);
    }

    /**
     * Returns null if called before onCreate has run initTinyDB.
     */
    public synchronized static TinyDB getTinyDB() {
        return tinyDB;
    }

    // Relaunch from the start if the process was killed while paused on the payment page
    private void restartApp() {
        SharedPrefUtil sharedPrefUtil = SharedPrefUtil.getInstance(this);
        boolean pause = sharedPrefUtil.getSharedPrefObj().getBoolean("is_paused_on_payu", false);
        Log.d("mpayu", "pause:" + pause + " session: " + SESSION_ID);

        // Static fields start null in a new process, so a set flag with a null session marks a
        // recreated process.
        if (pause && SESSION_ID == null) {
            // The flag is cleared before launching, so each pause causes at most one relaunch.
            sharedPrefUtil.getSharedPrefEditorObj().putBoolean("is_paused_on_payu", false).commit();
            Intent intent = new Intent(getApplicationContext(), LaunchActivity.class);
            // NEW_TASK is needed to start an activity from a non-activity context; combined with
            // CLEAR_TASK it also discards the existing task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }
}
