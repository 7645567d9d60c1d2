/*
 * Defines the contract between the shared screen base and its presenter. View lists what a screen
 * must display or navigate to, and UserActionListener lists the requests the presenter serves,
 * such as login checks, side-menu data, balances, membership, ratings, app info and logout.
 */
package com.talritia.atcostandroid.base;

import android.content.Context;

import com.talritia.atcostandroid.data.feedback.pojo.SkipFeedbackData;
import com.talritia.atcostandroid.data.register.areapojo.AreaPostData;

public interface BaseContract {

    interface View{

        void showToast(String msg);

        void showAlertDialog(String msg);

        void setDrawerLocked(boolean isLocked);

        void closeDrawer();

        void updateCartView();

        void updateSideNav(boolean showAddress);

        void goToHome();

        void goToCart();

        void showAddress();

        void goToOrderHistory();

        void goToContactUs();

        void showMembershipRenewDialog();

        /**
         * All six values arrive as strings, including the balances and the affiliate flag, so the
         * view does any formatting or comparison itself.
         */
        void populateSideMenu(String userName, String emailId, String balance , String promoCashBalance , String membershipValue , String isAffiliateMember);

        void logout();

        void selectAddressGuestUser();

        void goToChangePassword();

        void showBalance(String userBalance , String promoCash);

        void showAppUpdateDialog(String message , boolean isCompulsory);

        void showRatingDialog(String orderId , boolean showSkip);
    }

    interface UserActionListener{

        void checkLogin();

        void loadSideMenuData();

        void checkMembershipApi();

        void navViewClick(int id);

        void getOrderRating();

        void skipOrderRating(SkipFeedbackData data);

        void postArea(AreaPostData data);

        void logout(Context context , boolean reLaunchActivity);

        void getFcmChannels();

        void getAppInfo(String version);

        void cartExpired(Context context);

        void getBalance();
    }
}
