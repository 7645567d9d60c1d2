package com.talritia.atcostandroid.register;

import com.talritia.atcostandroid.base.BaseContract;
import com.talritia.atcostandroid.data.register.areapojo.AreaPojo;
import com.talritia.atcostandroid.data.signin.pojo.SignInRealmPojo;

/**
 * This specifies the contract between the register / account update screen and its presenter.
 */
public interface RegisterContract extends BaseContract {

    interface View {

        void showToast(String message);

        void showProgressBar(boolean show);

        void showAlertDialog(String message);

        /**
         * areaNames is passed on as received, so it can be null.
         */
        void showAreaName(AreaPojo areaNames);

        /**
         * signInPojo is the stored user built from the reply; null when statusComplete is false.
         */
        void onRegisterComplete(boolean statusComplete, SignInRealmPojo signInPojo);

        /**
         * Allows another submit after a failed request.
         */
        void refreshProcessing();

        /**
         * Opens sign-in in OTP mode (soft-registered users).
         */
        void openLoginPage();
    }

    interface UserActionListener {

        /**
         * The values in this order: names, e-mail, phone, house/flat, locality name and id, city id,
         * warehouse id, city, pin, password twice, referral code, device id.
         */
        void onClickRegisterDone(String firstName, String lastName, String email, String telephone,
                                 String address1, String areaName, String areaId, String cityId,
                                 String warehouseId, String city, String postcode, String password,
                                 String confirmPassword, String referralCode, String deviceId);

        /**
         * Same values as onClickRegisterDone, for the account update.
         */
        void onClickUpdateData(String firstName, String lastName, String email, String telephone,
                               String address1, String areaName, String areaId, String cityId,
                               String warehouseId, String city, String postcode, String password,
                               String confirmPassword, String referralCode, String deviceId);

        void loadAreaNames(String cityId);
    }
}
