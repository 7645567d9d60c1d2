/*
 * Turns the fragments' requests into repository calls and maps each response back onto the View.
 * changePassword uses SignInRepo for a direct change. getOTP and verifyOTPAndChangePassword use
 * ChangePasswordRepo for the OTP flow: they read the mobile number from shared preferences and
 * write the new password there. Each call shows progress before the request and clears it first in
 * both the success and the failure callback.
 */
package com.talritia.atcostandroid.changepassword;

import android.content.SharedPreferences;

import com.talritia.atcostandroid.data.changepassword.ChangePasswordRepo;
import com.talritia.atcostandroid.data.changepassword.ChangePasswordRepoImpl;
import com.talritia.atcostandroid.data.changepassword.pojo.GetOTPReq;
import com.talritia.atcostandroid.data.changepassword.pojo.GetOTPRes;
import com.talritia.atcostandroid.data.changepassword.pojo.VerifyOTPAndChangePasswordReq;
import com.talritia.atcostandroid.data.changepassword.pojo.VerifyOTPAndChangePasswordRes;
import com.talritia.atcostandroid.data.signin.SignInRepo;
import com.talritia.atcostandroid.data.signin.SignInRepoImpl;
import com.talritia.atcostandroid.data.signin.pojo.ChangePasswordRequestPojo;
import com.talritia.atcostandroid.data.signin.pojo.SignInPojo;
import com.talritia.atcostandroid.util.SharedPrefUtil;
import com.talritia.atcostandroid.util.StringUtil;

import java.util.Objects;

public class ChangePasswordPresenter implements ChangePasswordContract.UserActionListener {

    /**
     * The only View this presenter reports to, fixed at construction.
     */
    private ChangePasswordContract.View view;

    public ChangePasswordPresenter(ChangePasswordContract.View view) {
        this.view = view;
    }

    @Override
    public void changePassword(String newPassword, String confirmPassword) {
        // A new repository is created for every call, and the presenter keeps no request state
        // between calls.
        SignInRepo repo = new SignInRepoImpl();
        view.showProgressBar(true);

        ChangePasswordRequestPojo changePasswordPojo = new ChangePasswordRequestPojo(newPassword, confirmPassword);
        repo.changePassword(changePasswordPojo, new SignInRepo.LogoutCallback() {
            @Override
            public void onSuccess(SignInPojo apiResponse) {
                view.showProgressBar(false);
                // A null response counts as a failure, and so does one whose isSuccess is false.
                if (apiResponse != null && apiResponse.isSuccess()) {
                    // The view is told before the preferences are written. The plain fragment's
                    // handler calls onBackPressed, and the write still runs afterwards in this
                    // callback.
                    view.changePasswordSuccess("Password Changed");
                    // Saves the new password and clears is_login_from_otp. commit writes
                    // synchronously on the calling thread.
                    SharedPreferences.Editor editor = SharedPrefUtil.getInstance(null).getSharedPrefEditorObj();
                    editor.putString("password", newPassword);
                    editor.putBoolean("is_login_from_otp", false);
                    editor.commit();
                } else {
                    view.showToast("Password change failed");
                }
            }

            @Override
            public void onFailure(Throwable e) {
                view.showProgressBar(false);
                view.showToast(e.getMessage());
            }
        });
    }

    @Override
    public void getOTP() {

        SharedPrefUtil sharedPrefUtil = SharedPrefUtil.getInstance(null);
        ChangePasswordRepo repo = new ChangePasswordRepoImpl();
        view.lockUIAndShowProgress(true);
        // A missing mobile_number gives the empty-string default, so the request is still sent,
        // with an empty number.
        String mobileNumber = sharedPrefUtil.getSharedPrefObj().getString("mobile_number", "");
        GetOTPReq getOTPReq = new GetOTPReq(Objects.requireNonNull(mobileNumber));
        repo.getOTP(getOTPReq, new ChangePasswordRepo.GetOTPCallback() {
            @Override
            public void onGetOTPLoaded(GetOTPRes res) {
                view.lockUIAndShowProgress(false);
                // getSuccess is read as a boolean here, unlike the numeric flag of the verify
                // response.
                if (res != null && res.getSuccess()) {
                    // A blank server message falls back to "OTP successfully sent!", so
                    // getOTPSuccess always gets text to show.
                    if (!StringUtil.isEmptyString(res.getMsg())) {
                        view.getOTPSuccess(res.getMsg());
                    } else {
                        view.getOTPSuccess("OTP successfully sent!");
                    }
                } else {
                    view.showToast("Unable to send OTP!");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                view.lockUIAndShowProgress(false);
                view.showToast(throwable.getMessage());
            }
        });
    }

    @Override
    public void verifyOTPAndChangePassword(String newPassword, String confirmPassword, String otp) {
        ChangePasswordRepo repo = new ChangePasswordRepoImpl();
        view.lockUIAndShowProgress(true);
        VerifyOTPAndChangePasswordReq verifyOTPAndChangePasswordReq = new VerifyOTPAndChangePasswordReq(newPassword, confirmPassword, otp);
        repo.verifyOTPAndChangePassword(verifyOTPAndChangePasswordReq,
                new ChangePasswordRepo.VerifyOTPAndChangePasswordCallback() {
                    @Override
                    public void onVerifyOTPAndChangePasswordLoaded(VerifyOTPAndChangePasswordRes res) {
                        view.lockUIAndShowProgress(false);
                        // Success is numeric and only 1 counts, so a response carrying 0 or 2 ends
                        // in the invalid-OTP toast.
                        if (res != null && res.getSuccess().intValue() == 1) {
                            // Preferences are written before verifyOTPAndChangePasswordSuccess,
                            // whose handler leaves the screen.
                            SharedPreferences.Editor editor = SharedPrefUtil.getInstance(null).getSharedPrefEditorObj();
                            editor.putString("password", newPassword);
                            editor.putBoolean("is_login_from_otp", false);
                            editor.commit();
                            view.verifyOTPAndChangePasswordSuccess();
                        } else {
                            view.showToast("Please enter a valid OTP !");
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        view.lockUIAndShowProgress(false);
                        view.showToast(throwable.getMessage());
                    }
                });

    }
}
