/*
 * Declares the two-way contract of the sign-in screen: View holds the screen changes and messages,
 * and UserActionListener carries the login, recovery and one-time-code requests.
 */
package com.talritia.atcostandroid.signin;

import com.talritia.atcostandroid.base.BaseContract;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface SignInContract extends BaseContract {

    interface View {

        void gotoOrderDetailScreen();

        void gotoAccountUpdateScreen(String number);

        void showToast(String message);

        void showProgressBar(boolean show);

        void showAlertDialog(String message);

        void viewOtpConfirmBox(String number);

        void viewOtpFailed(String message);

    }

    interface UserActionListener {
        void onClickLogin(String email, String password, String deviceId);

        void onClickForgotPassword(String email);

        /**
         * mode is the delivery channel's name, sent as a plain string.
         */
        void onClickOtpLogin(String mobileEmail, String deviceId, String fcmToken, String mode);

        void onClickConfirmOtp(String mobileEmail, String otp, String deviceId);
    }
}
