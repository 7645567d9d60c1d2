/*
 * Contract for the order detail and checkout screen. The View lists what the presenter can make
 * the screen do: show charges and totals, fill the date, month, slot and year spinners, show user
 * and cart data, and move on to payment or to the order-finished screen. UserActionListener is
 * what the screen calls: load data, record the chosen date parts and slot, and confirm the order.
 * Prices and counts are passed as Strings ready for display.
 */
package com.talritia.atcostandroid.orderdetail;

import android.content.Context;

import com.talritia.atcostandroid.base.BaseContract;
import com.talritia.atcostandroid.data.orderdetail.pojo.PaymentMethodRequestPojo;
import com.talritia.atcostandroid.data.signin.pojo.SignInRealmPojo;

import java.util.List;

public interface OrderDetailContract extends BaseContract {
    interface View {
        void showDeliveryCharges(String charge);
        /**
         * Both navigation targets take the order id and the total payable; only the payment route
         * also takes the payment method request.
         */
        void gotoPayUScreen(String orderId, String totalPayablePrice, PaymentMethodRequestPojo paymentMethodRequestPojo);
        void gotoOrderFinishScreen(String orderId, String totalPayablePrice);
        void showTotal(String subtotal, String deliveryCharge, String totalPayable);

        /**
         * Fills all four spinners in one call, while the four methods below fill each spinner on
         * its own.
         */
        void populateSpinner(List<String> dateList, List<String> monthList, List<String> slotList, List<String> yearList);

        void populateDateSpinner(List<String> dateList);

        void populateMonthSpinner(List<String> monthList);

        void populateSlotSpinner(List<String> slotList);

        void populateYearSpinner(List<String> yearList);

        void showUserData(SignInRealmPojo realmPojo);

        void refreshProcessing();

        void showCartData(String noOfItems, String cartAmount);

        /**
         * Passes the delivery charge together with a minimum value so the dialog can show both.
         */
        void showDeliveryChargeDialog(String message, String charge, String minValue);

        void showAlertDialog(String message);

        void showProgressBar(boolean isShown);

        void showToast(String message);
    }

    interface UserActionListener {

        void loadData();

        void isDetached( boolean isDetached );

        /**
         * Receives the coupon code, the message text and whether delivery is possible, along with
         * a Context for the presenter's use.
         */
        void onConfirmBtnClick(Context context,String couponCode, String messageText, boolean canOrderBeDelivered);

        /**
         * Each update method takes the selected spinner entry as a String.
         */
        void updateDate(String date);

        void updateMonth(String month);

        void updateSlot(String slot);

        void updateYear(String year);
    }
}
