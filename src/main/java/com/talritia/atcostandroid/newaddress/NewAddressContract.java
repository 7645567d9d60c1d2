/*
 * Declares the two sides of the new-address screen: the View methods the presenter calls back with
 * progress, messages, area data and the save result, and the UserActionListener methods the screen
 * calls to load areas and save an address.
 */
package com.talritia.atcostandroid.newaddress;

import com.talritia.atcostandroid.base.BaseContract;
import com.talritia.atcostandroid.data.register.areapojo.AreaPojo;
import com.talritia.atcostandroid.data.shippingaddress.pojo.ShippingAddressRequestPojo;
import com.talritia.atcostandroid.data.signin.pojo.SignInRealmPojo;

public interface NewAddressContract extends BaseContract {
    interface View {
        void showToast(String message);

        void showProgressBar(boolean flag);

        void showAreaName(AreaPojo areaPojo);

        /**
         * The presenter passes a user object here only when the shipping step succeeds, and null
         * otherwise.
         */
        void onAddressSaved(boolean isSuccess, String errorMessage, SignInRealmPojo signInRealmPojo);

        void refreshProcessing();

        void showAlertDialog(String message);

    }



    interface UserActionListener {
        void onClickSaveNewAddress(String address1, String address2, String city, String postcode, String firstName, String lastName, String areaId);

        void loadAreaNames( String cityId);

        void postShippingAddressService(ShippingAddressRequestPojo shippingAddressRequestPojo);

    }

}
