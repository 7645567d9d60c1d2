/*
 * Checks runtime permissions for an Activity or a Fragment and, when they are missing, either asks
 * the system or shows an explanation dialog. Callers set title, message, permissions and request
 * code through the chained setters, then call checkPermission or checkOptionalPermission, which
 * return true only when every permission is already granted or the device is below API 23.
 * checkPermission records a per-permission-set "already asked" flag in AppSharedPreference, so it
 * can tell a first request from a permanent denial and then route the user to the app's system
 * settings page. Grant results arrive in the host's onRequestPermissionsResult under the chosen
 * request code.
 */
package com.talritia.atcostandroid.permission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class PermissionDialogBuilder {

    private String title;
    private String message;
    private String[] permission;
    /**
     * Stored by isRequiredPermission(boolean) but checkPermission and checkOptionalPermission do
     * not branch on it.
     */
    private boolean required = true;
    private int requestCode;

    private Activity activity;
    private Fragment fragment;
    /**
     * Set from either constructor; used for permission checks, preferences, dialogs and the
     * settings intent.
     */
    private Context context;

    public PermissionDialogBuilder(Activity activity) {
        this.activity = activity;
        context = activity;
    }

    /**
     * getContext is null until the fragment is attached, so build this only on an attached
     * fragment.
     */
    public PermissionDialogBuilder(Fragment fragment) {
        this.fragment = fragment;
        context = this.fragment.getContext();
    }

    public PermissionDialogBuilder title(String title) {
        this.title = title;
        return this;
    }

    public PermissionDialogBuilder message(String message) {
        this.message = message;
        return this;
    }

    public PermissionDialogBuilder permission(String[] permission) {
        this.permission = permission;
        return this;
    }

    public PermissionDialogBuilder requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionDialogBuilder isRequiredPermission(boolean required) {
        this.required = required;
        return this;
    }


    /**
     * Order matters: the rationale check comes first because the system reports no rationale both
     * before the first request and after a "don't ask again" denial, and only the stored flag
     * separates those two cases.
     */
    public boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (!permissionGranted()) {
                //Permission not granted, check whether the rationale should be shown.
                if (isPermissionRationale()) {
                    openDialog(false);
                } else {
                    //check if permission is ask first time
                    if (isFirstTimeAskingPermission(getPermissionKey())) {
                        // The flag is cleared before requesting, so every later denial without a
                        // rationale is treated as permanent.
                        firstTimeAskingPermission(getPermissionKey(), false);
                        requestPermission();
                    } else {
                        // Passing true hides the retry button, leaving only the settings shortcut,
                        // since a new request would not show the system prompt again.
                        openDialog(true);
                    }
                }
                // Returns false in every not-granted path; the caller must wait for the permission
                // result or the user's return from settings.
                return false;
            } else {
                //return true here if permission granted
                return true;
            }
        }
        return true;
    }

    /**
     * Requests directly without rationale, first-ask tracking or dialogs.
     */
    public boolean checkOptionalPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (!permissionGranted()) {
                requestPermission();
                return false;
            } else {
                //return true here if permission granted
                return true;
            }
        }
        return true;
    }

    private void requestPermission() {
        // Activity takes precedence; results go to the activity's or fragment's
        // onRequestPermissionsResult with requestCode.
        if (activity != null)
            ActivityCompat.requestPermissions(activity, permission, requestCode);
        else if (fragment != null)
            fragment.requestPermissions(permission, requestCode);
    }

    /**
     * Stops at the first denied permission; an empty array counts as granted, so checkPermission
     * then returns true without reaching getPermissionKey.
     */
    private boolean permissionGranted() {
        boolean granted = true;
        for (int i = 0; i < permission.length; i++) {
            if (ContextCompat.checkSelfPermission(context, permission[i]) !=
                    PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        return granted;
    }

    /**
     * Only the first permission decides whether a rationale is shown; with an empty array the
     * answer is false.
     */
    private boolean isPermissionRationale() {
        boolean permissionRational = false;
        if (permission.length > 0) {
            if (activity != null) {
                permissionRational = ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        permission[0]);
            } else {
                permissionRational = fragment.shouldShowRequestPermissionRationale(
                        permission[0]);
            }
        }
        return permissionRational;
    }

    private void openDialog(boolean openSetting) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setCancelable(true);
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);

        if (!openSetting) {
            // Retry button, shown only while a rationale applies.
            dialogBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    requestPermission();
                }
            });
        }

        // Always present, so even the rationale dialog offers the settings page.
        dialogBuilder.setNegativeButton("Setting", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openSettingPage(context);
            }
        });
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
    }

    private void firstTimeAskingPermission(String permission, boolean isFirstTime) {
        AppSharedPreference.putBoolean(permission, isFirstTime, context);
    }

    private boolean isFirstTimeAskingPermission(String permission) {
        // Defaults to true, so a permission set never stored counts as a first request.
        return AppSharedPreference.getBoolean(permission, true, context);
    }

    /**
     * Joins all permission names into one preference key, so each distinct set and order gets its
     * own flag; for example CAMERA then RECORD_AUDIO yields both full names run together. Requires
     * at least one permission.
     */
    private String getPermissionKey() {
        String tempKey = permission[0];
        for (int i = 1; i < permission.length; i++) {
            tempKey = tempKey + permission[i];
        }
        return tempKey;
    }

    private boolean isRequiredPermission() {
        return required;
    }

    private void openSettingPage(Context context) {
        // Opens this app's details page in system settings, where the user can grant a permanently
        // denied permission.
        Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        i.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK lets startActivity work even when the stored context is not an Activity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
}
