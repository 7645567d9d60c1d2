/*
 * Declares the two halves of the choose-address screen. The View shows the address list, progress,
 * dialogs and update outcomes, and saves the chosen address text. The UserActionListener loads
 * addresses, handles a selection and posts the shipping address.
 */
package com.talritia.atcostandroid.chooseaddress;

import com.talritia.atcostandroid.base.BaseContract;
import com.talritia.atcostandroid.data.address.pojo.Address;
import com.talritia.atcostandroid.data.shippingaddress.pojo.ShippingAddressRequestPojo;
import com.talritia.atcostandroid.data.signin.pojo.SignInRealmPojo;

import java.util.Map;

public interface ChooseAddressContract extends BaseContract {
    interface View {
        void populateAddressList(Map<String, Address> addresses);

        void onAddressUpdated(boolean success, String message, SignInRealmPojo pojo);

        void showProgress();

        void hideProgress();

        void showAlertDialog(String content);

        void showRelaunchDialog();

        void savedPreference(String addressString);
    }

    interface UserActionListener {
        void loadData();

        /**
         * key is an address id; the outcome comes back through View.onAddressUpdated.
         */
        void onAddressSelected(String key);

        void postShippingAddressService(ShippingAddressRequestPojo shippingAddressPojo);

        String getUserAddress();
    }
}
