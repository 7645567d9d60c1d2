/*
 * Drives the sign-in screen. Each user action shows the progress bar and calls the sign-in
 * repository with a request object; a callback later hides the bar and tells the view what to show
 * next. Password login and OTP confirmation share one callback. On success it stores the returned
 * session in a static application field, then fetches membership before choosing between the
 * account-update and order-detail screens. Failures whose message contains "Internet" get an alert
 * dialog; other failures get a toast.
 */
package com.talritia.atcostandroid.signin;

import android.text.TextUtils;

import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.data.membership.MembershipRepo;
import com.talritia.atcostandroid.data.membership.MembershipRepoImpl;
import com.talritia.atcostandroid.data.membership.pojo.MembershipPojo;
import com.talritia.atcostandroid.data.signin.SignInRepo;
import com.talritia.atcostandroid.data.signin.SignInRepoImpl;
import com.talritia.atcostandroid.data.signin.pojo.ConfirmOtpRequestPojo;
import com.talritia.atcostandroid.data.signin.pojo.SignInOtpRequestPojo;
import com.talritia.atcostandroid.data.signin.pojo.SignInPojo;
import com.talritia.atcostandroid.data.signin.pojo.SignInRequestPojo;

public class SignInPresenter implements SignInContract.UserActionListener {

    /**
     * Created once in the constructor, so every action on this presenter goes through the same
     * repository instance.
     */
    SignInRepo signInRepo;

    SignInContract.View view;

    public SignInPresenter(SignInContract.View view) {
        signInRepo = new SignInRepoImpl();
        this.view = view;
    }

    @Override
    public void onClickLogin(String email, String password, String session) {
        view.showProgressBar(true);
        // The progress bar stays visible until one of the branches of signInCallback hides it.
        signInRepo.signIn(signInCallback, new SignInRequestPojo(email, password),session);
    }

    @Override
    public void onClickOtpLogin(String countryCode,String telephone,String email ,String password) {
        view.showProgressBar(true);

        // The telephone is sent in the request and also as a separate argument; the telephone that
        // onSuccess receives is what the OTP confirm box is opened with.
        signInRepo.signInOtp(new SignInRepo.OtpCallback(){

            @Override
            public void onSuccess(String telephone) {
                view.showProgressBar(false);
                view.viewOtpConfirmBox(telephone);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showProgressBar(false);
                view.showToast(errorMsg);
                // A server-side failure both shows a toast and tells the view that the OTP step
                // failed, so the screen can react beyond the message.
                view.viewOtpFailed(errorMsg);
            }

            @Override
            public void onFailure(Throwable e) {
                view.showProgressBar(false);
                if (e.getMessage() != null && e.getMessage().contains("Internet")) {
                    view.showAlertDialog(e.getMessage());
                } else {
                    view.showToast(e.getMessage());
                }
            }

        },new SignInOtpRequestPojo(countryCode,email,telephone,password),telephone);
    }

    @Override
    public void onClickConfirmOtp(String telephone, String otp, String session) {
        view.showProgressBar(true);
        // Uses the same signInCallback as password login, so a confirmed OTP follows the same
        // session, membership and routing steps.
        signInRepo.confirmOtp(signInCallback, new ConfirmOtpRequestPojo(telephone,otp),session);
    }


    /**
     * Field initialised with the presenter and shared by onClickLogin and onClickConfirmOtp.
     */
    SignInRepo.SignInCallback signInCallback = new SignInRepo.SignInCallback() {
        @Override
        public void onSignInComplete(final SignInPojo signInPojo) {
            if (signInPojo != null) {
                if (signInPojo.isSuccess() && signInPojo.getData()!=null) {
                    // Set before the membership request starts, and left in place even if that
                    // request later fails.
                    TalriTiaApplication.SESSION_ID = signInPojo.getData().getSession();
                    new MembershipRepoImpl().getMembership(new MembershipRepo.MembershipCallback() {
                        @Override
                        public void isSuccess(MembershipPojo membershipPojo) {
                            // The progress bar is hidden only after membership returns, not when
                            // sign-in itself succeeds.
                            view.showProgressBar(false);

                            String addressId=signInPojo.getData().getAddressId();
                            int softRegister=signInPojo.getData().getSoftRegister();

                            // Soft-registered users without an address must complete their account first
                            if(addressId.equals("0") && softRegister==1) {
                                // For example, addressId "0" with softRegister 1 routes here;
                                // addressId "0" with softRegister 0, or any other addressId, goes
                                // to the order detail screen.
                                String telephone = signInPojo.getData().getTelephone();
                                view.gotoAccountUpdateScreen(telephone);
                            }
                            else{

                                view.showToast("Login Successful");

                                    view.gotoOrderDetailScreen();
                            }

                        }

                        @Override
                        public void isFailure(Throwable t) {
                            String message=t.getMessage();
                            view.showToast(message);
                            view.showProgressBar(false);
                        }
                    },true);
                } else {
                    // Reached for any unsuccessful response and also for a success whose data is
                    // null; a null or empty warning falls back to the generic credentials message.
                    String errorMessage = signInPojo.getError().getWarning();
                    if (errorMessage != null && !errorMessage.equals("")) {
                        view.showToast(errorMessage);
                    }
                    else {
                        view.showToast("username or password is incorrect.");
                    }
                    view.showProgressBar(false);
                }
            } else {
                view.showProgressBar(false);
                view.showToast("Login failed. Please try again.");
            }
        }

        @Override
        public void onFailure(Throwable e) {
            view.showProgressBar(false);
            // Same split as the OTP failure handler: a message mentioning "Internet" gets a
            // dialog, any other message is shown as a toast.
            if (e.getMessage() != null && e.getMessage().contains("Internet")) {
                view.showAlertDialog(e.getMessage());
            } else {
                view.showToast(e.getMessage());
            }
        }
    };

    @Override
    public void onClickForgotPassword(String email) {
        view.showProgressBar(true);
        // Reuses the login request type, with a null password.
        signInRepo.forgotPassword(new SignInRepo.ForgotPasswordCallback() {
            @Override
            public void onForgotPassword(SignInPojo signInPojo) {
                view.showProgressBar(false);
                // A null response hides the bar but shows no message.
                if (signInPojo != null) {
                    if (signInPojo.isSuccess()) {
                        view.showToast("Password reset success");
                    } else {
                        view.showToast("Invalid Email");
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                view.showProgressBar(false);
                // A null or empty message only hides the bar; any other non-network failure shows
                // a fixed invalid-email prompt instead of the raw message.
                if (!TextUtils.isEmpty(e.getMessage())) {
                    if (e.getMessage().contains("Internet")) {
                        view.showAlertDialog(e.getMessage());
                    } else {
                        view.showToast("Please enter a valid mail id.");
                    }
                }
            }
        }, new SignInRequestPojo(email, null));
    }


}
