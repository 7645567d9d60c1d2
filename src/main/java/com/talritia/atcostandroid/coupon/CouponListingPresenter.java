package com.talritia.atcostandroid.coupon;

import android.text.TextUtils;

import com.talritia.atcostandroid.data.coupon.CouponRepo;
import com.talritia.atcostandroid.data.coupon.CouponRepoImpl;
import com.talritia.atcostandroid.data.coupon.pojo.CouponRes;

/**
 * Loads the coupon list through CouponRepo and hands it to the view. Every path ends in
 * showCouponList, which also hides the progress bar and lets the window take touches again.
 */
public class CouponListingPresenter implements CouponListingContract.UserActionListener {

    private final CouponListingContract.View view;
    private final CouponRepo couponRepo;

    public CouponListingPresenter(CouponListingContract.View view) {
        this.view = view;
        couponRepo = new CouponRepoImpl();
    }

    @Override
    public void loadCouponList() {
        view.showProgressBar(true);
        couponRepo.getCouponsList(new CouponRepo.GetCouponsListCallback() {
            @Override
            public void onCouponsLoaded(CouponRes couponsRes) {
                // A null reply (no body) is passed on; the view then shows the no-coupon message.
                view.showCouponList(couponsRes);
            }

            @Override
            public void onFailure(Throwable t) {
                view.showCouponList(null);
                if (!TextUtils.isEmpty(t.getMessage())) {
                    view.showToast(t.getMessage());
                }
            }
        });
    }
}
