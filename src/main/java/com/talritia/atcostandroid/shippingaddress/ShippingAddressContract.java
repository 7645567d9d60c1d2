package com.talritia.atcostandroid.shippingaddress;

import android.content.Context;

import com.talritia.atcostandroid.base.BaseContract;
import com.talritia.atcostandroid.data.shippingaddress.pojo.shippingmethod.DeliveryOptionsPojo;
import com.talritia.atcostandroid.data.shippingaddress.pojo.shippingmethod.ShippingMethodResponsePojoNew;
import com.talritia.atcostandroid.data.signin.pojo.SignInRealmPojo;

/**
 * Specifies the contract between view & presenter.
 */
public interface ShippingAddressContract extends BaseContract {

    //All View Related methods to be declared here.
    interface View {

        /**
         *
         * @param showProgress : boolean
         */
        void showProgressBar(boolean showProgress);

        /**
         * tells the sidenav that it needs to refresh itself.
         */
        void updateSideNav();

        /**
         * Resets the view's processing flag. The fragment implementation only sets it back to
         * false, so another action can start.
         */
        void refreshProcessing();

        /**
         *
         * @param showAlert : boolean
         * @param message : String
         */
        void showAlertDialog(String message , boolean showAlert);

        /**
         *
         * @param message : String
         */
        void showToast(String message);

        /**
         * should show invalid cart alert dialog
         * @param message : String
         */
        void showInvalidCartDialog(String message);

        /**
         *
         * @param shippingMethodResponsePojo : ShippingMethodResponsePojoNew
         */
        void populateDeliveryOptions(ShippingMethodResponsePojoNew shippingMethodResponsePojo);

        /**
         * The customer may be null. The fragment then shows an empty address instead of failing.
         */
        void showUserData(SignInRealmPojo customer);

        /**
         * opens the dialog for secondary cart
         */
        void openSecondaryCartDialog(String cartId);

        /**
         * opens free item dialog
         */
        void openFreeGiftDialog(String cartId, String freeItemId);

        /**
         * goes to the next screen
         */
        void gotoNextScreen(DeliveryOptionsPojo deliveryOptionsPojo);

        /**
         * hides address, slot and shipping method selection list.
         * @param hide: boolean
         */
        void hideUIElements(boolean hide);

        /**
         * Display relaunch dialog
         */
        void showRelaunchDialog();
    }

    /**
     * Presenter side of the contract. The fragment creates a new ShippingAddressPresenter with
     * itself as the view each time its view is created.
     */
    interface UserActionListener {

        /**
         * gets shipping methods from api.
         */
        void getShippingMethods();

        /**
         *
         * @param deliveryOptionsPojo : DeliveryOptionsPojo
         */
        void postPaymentAddress(DeliveryOptionsPojo deliveryOptionsPojo);

        /**
         * Called once from onCreateView, after the delivery options adapter exists, so results
         * from the presenter can be placed into it.
         */
        void loadData();

        /**
         * validate cart items on shipping address screen.
         */
        void checkCartItemsOnShippingAddress(Context context);

        /**
         * get store balance on shipping address screen.
         */
        void getStoreBalance();
    }
}
