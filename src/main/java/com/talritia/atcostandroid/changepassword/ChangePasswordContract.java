/*
 * Declares the change-password contract. The presenter calls View to report results, progress and
 * messages. Fragments call UserActionListener to start a direct change, an OTP request or an
 * OTP-verified change.
 */
package com.talritia.atcostandroid.changepassword;

import com.talritia.atcostandroid.base.BaseContract;

public interface ChangePasswordContract extends BaseContract {


    interface View {

        void changePasswordSuccess(String result);

        void getOTPSuccess(String msg);

        void verifyOTPAndChangePasswordSuccess();

        void lockUIAndShowProgress(boolean lock);

        void showToast(String msg);

        void showAlertDialog(String msg);

        void showProgressBar(boolean show);
    }

    interface UserActionListener {
        void changePassword(String newPassword, String confirmPassword);

        void getOTP();

        void verifyOTPAndChangePassword(String newPassword, String confirmPassword, String otp);
    }
}
