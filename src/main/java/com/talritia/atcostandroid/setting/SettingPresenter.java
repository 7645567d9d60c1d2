/*
 * Carries out logout for the settings screen. It asks the sign-in repository to log out. On
 * success it clears the stored credentials, the cached membership and the saved address text and
 * id, then shows a toast and sends the view home. A failure whose message contains "Internet"
 * shows a dialog, and any other failure is not reported.
 */
package com.talritia.atcostandroid.setting;

import android.content.Context;
import android.content.SharedPreferences;

import com.talritia.atcostandroid.data.membership.MembershipRepoImpl;
import com.talritia.atcostandroid.data.signin.SignInRepo;
import com.talritia.atcostandroid.data.signin.SignInRepoImpl;
import com.talritia.atcostandroid.data.signin.pojo.SignInPojo;
import com.talritia.atcostandroid.util.SharedPrefUtil;

public class SettingPresenter implements SettingContract.UserActionListener {
    private final SettingContract.View baseView;
    private SignInRepo signInRepo = new SignInRepoImpl();

    public SettingPresenter(SettingContract.View view) {
        baseView = view;
    }

    @Override
    public void logout(Context context) {

        signInRepo.logout(new SignInRepo.LogoutCallback() {
            @Override
            public void onSuccess(SignInPojo SignInPojo) {
                signInRepo.removeUserCredentials();
                MembershipRepoImpl.setMembershipPojo(null);
                baseView.showToast("Logout Successful", context);
                SharedPreferences.Editor editor = SharedPrefUtil.getInstance(context).getSharedPrefEditorObj();
                // The address keys are set to empty strings rather than removed, and commit()
                // writes them synchronously before the view goes home.
                editor.putString("s_address_full", "");
                editor.putString("address_id", "");
                editor.commit();
                baseView.goToHome();

            }


            @Override
            public void onFailure(Throwable t) {
                if (t.getMessage() != null) {
                    if (t.getMessage().contains("Internet")) {
                        baseView.showAlertDialog(t.getMessage());

                    }
                }

            }
        });
    }
}
