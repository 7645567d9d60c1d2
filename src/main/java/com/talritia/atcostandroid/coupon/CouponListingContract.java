package com.talritia.atcostandroid.coupon;

import com.talritia.atcostandroid.data.coupon.pojo.CouponRes;

/**
 * Contract between the coupon list screen and its presenter. The view shows the list and its
 * states, and the listener loads the list.
 */
public interface CouponListingContract {

    interface View {

        /**
         * couponListRes is null when no list could be loaded.
         */
        void showCouponList(CouponRes couponListRes);

        void showProgressBar(boolean show);

        void showToast(String msg);

        void showNoOutputMessage(boolean show, String displayMessage);
    }

    interface UserActionListener {

        void loadCouponList();
    }
}
