/*
 * Carries out the cleanup after an order. emptyCart clears the cart through the shared cart
 * repository. clearSessionDetailsAndLogin runs a chain of callbacks: logout, then a new session
 * id, then a stored-credential sign-in by OTP or password, then a membership reload, and finally
 * updateSideNav on the view. Each step starts only from the success callback of the one before it.
 */
package com.talritia.atcostandroid.orderfinish;

import android.content.Context;

import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.data.cart.CartRepoImpl;
import com.talritia.atcostandroid.data.membership.MembershipRepo;
import com.talritia.atcostandroid.data.membership.MembershipRepoImpl;
import com.talritia.atcostandroid.data.membership.pojo.MembershipPojo;
import com.talritia.atcostandroid.data.session.SessionIdRepo;
import com.talritia.atcostandroid.data.session.SessionIdRepoImpl;
import com.talritia.atcostandroid.data.signin.SignInRepo;
import com.talritia.atcostandroid.data.signin.SignInRepoImpl;
import com.talritia.atcostandroid.data.signin.pojo.SignInPojo;

public class OrderFinishPresenter implements OrderFinishContract.UserActionListener {

    /**
     * Held only so the membership callback can ask the screen to refresh its side navigation.
     */
    OrderFinishContract.View view;

    public OrderFinishPresenter(OrderFinishContract.View view) {
        this.view = view;
    }

    @Override
    public void emptyCart(Context context) {
        CartRepoImpl.getInstance().clearCart(context);
    }

    @Override
    public void clearSessionDetailsAndLogin(String DeviceId) {
        final SignInRepo signInRepo = new SignInRepoImpl();
        signInRepo.logout(new SignInRepo.LogoutCallback() {
            @Override
            public void onSuccess(SignInPojo signInPojo) {
                new SessionIdRepoImpl().getSessionId(new SessionIdRepo.GetSessionIdCallback() {
                    @Override
                    public void onSessionIdLoaded(String sessionId) {
                        // Publishes the new session id in the application-wide field before any
                        // sign-in starts.
                        TalriTiaApplication.SESSION_ID = sessionId;
                        // With no stored credentials, the user stays logged out and the chain ends
                        // here.
                        if (signInRepo.areUserCredentialsPresent()) {
                            if (signInRepo.isOtpLogin()) {
                                signInRepo.confirmOtp(signInCallback, null, DeviceId);
                            } else
                                signInRepo.signIn(signInCallback, null, DeviceId);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }


    /**
     * Shared by the OTP and password sign-in paths, and created with the presenter so it exists
     * before logout completes.
     */
    SignInRepo.SignInCallback signInCallback = new SignInRepo.SignInCallback() {
        @Override
        public void onSignInComplete(SignInPojo signInPojo) {
            new MembershipRepoImpl().getMembership(new MembershipRepo.MembershipCallback() {
                @Override
                public void isSuccess(MembershipPojo membershipPojo) {
                    // A successful membership load is the only path that refreshes the side
                    // navigation.
                    view.updateSideNav();
                }

                @Override
                public void isFailure(Throwable t) {

                }
            }, true);
        }

        @Override
        public void onFailure(Throwable t) {

        }
    };

}
