/*
 * Pairs the settings screen with its presenter: the view shows toasts, dialogs and navigation, and
 * the listener handles logout.
 */
package com.talritia.atcostandroid.setting;

import android.content.Context;

public interface SettingContract {
    interface View {

        void showToast(String message, Context context);

        void logout();

        void goToHome();

        void showAlertDialog(String message);
    }

    interface UserActionListener {


        void logout(Context context);


    }
}
