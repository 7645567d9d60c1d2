/*
 * Maps integer screen ids to newly built fragment instances, so navigation code can request a
 * screen by number. Each id constant is both the switch key in getFragment and the first argument
 * passed to that fragment's newInstance factory, alongside a label string. After construction, the
 * caller's optional Bundle becomes the fragment's arguments. Adding a screen means picking an
 * unused id, declaring its constant and adding a matching case; an id without a case yields null.
 */
package com.talritia.atcostandroid.util;

import android.os.Bundle;

import com.talritia.atcostandroid.base.BaseFragment;
import com.talritia.atcostandroid.changepassword.ChangePasswordFragment;
import com.talritia.atcostandroid.changepassword.ChangePasswordOTPFlowFragment;
import com.talritia.atcostandroid.chooseaddress.ChooseAddressFragment;
import com.talritia.atcostandroid.contactus.ContactUsFragment;
import com.talritia.atcostandroid.coupon.CouponFragment;
import com.talritia.atcostandroid.feedback.FeedbackFragment;
import com.talritia.atcostandroid.home.HomeFragment;
import com.talritia.atcostandroid.mycart.MyCartFragment;
import com.talritia.atcostandroid.newaddress.NewAddressFragment;
import com.talritia.atcostandroid.notifications.NotificationFragment;
import com.talritia.atcostandroid.orderTracking.OrderTrackingFragment;
import com.talritia.atcostandroid.orderdetail.OrderDetailFragment;
import com.talritia.atcostandroid.orderfinish.OrderFinishFragment;
import com.talritia.atcostandroid.orderhistory.orderhistorylist.OrderHistoryListFragment;
import com.talritia.atcostandroid.orderhistory.previousorderdetail.PreviousOrderDetailsFragement;
import com.talritia.atcostandroid.ordersummary.OrderSummaryFragment;
import com.talritia.atcostandroid.paytm.PaytmFragment;
import com.talritia.atcostandroid.paytmupi.UpiIntentFragment;
import com.talritia.atcostandroid.payu.PaymentsFragment;
import com.talritia.atcostandroid.payu.PostPayPaymentFragment;
import com.talritia.atcostandroid.productdetails.ProductDetailsFragment;
import com.talritia.atcostandroid.productlist.ProductListFragment;
import com.talritia.atcostandroid.productlist.productListChild.ProductListChildFragment;
import com.talritia.atcostandroid.referral.ReferralFragment;
import com.talritia.atcostandroid.refund.RefundProductListFragment;
import com.talritia.atcostandroid.register.RegisterFragment;
import com.talritia.atcostandroid.search.SearchProductListFragment;
import com.talritia.atcostandroid.setting.SettingFragment;
import com.talritia.atcostandroid.shippingaddress.ShippingAddressFragment;
import com.talritia.atcostandroid.signin.SignInFragment;
import com.talritia.atcostandroid.transaction.TransactionFragment;
import com.squareup.picasso.Picasso;

public class FragmentUtils {
    /**
     * This is a public key string with the value type; getFragment itself does not read it.
     */
    public static final String EXTRA_TYPE = "type";

    /**
     * This id has no case in getFragment, so requesting 0 returns null rather than a fragment.
     */
    public static final int SPLASH_FRAGMENT = 0;
    /**
     * Ids run from 0 to 31 with no gaps or duplicates. A duplicate value would make two case
     * labels clash and fail compilation.
     */
    public static final int HOME_FRAGMENT = 1;
    public static final int PRODUCT_LIST_FRAGMENT = 2;
    public static final int MYCART_FRAGMENT = 3;
    public static final int REGISTER_FRAGMENT = 4;
    public static final int ORDER_DETAIL_FRAGMENT = 5;
    public static final int ORDER_FINISH_FRAGMENT = 6;
    public static final int CONTACT_FRAGMENT = 7;
    public static final int LOGIN_FRAGMENT = 8;
    public static final int SEARCH_FRAGMENT = 9;
    public static final int ORDER_HISTORY_LIST_FRAGMENT = 10;
    public static final int ORDER_HISTORY_FRAGMENT = 11;
    public static final int PRODUCT_DETAIL_FRAGMENT = 12;
    public static final int PAYMENT_FRAGMENT = 13;
    public static final int SHIPPING_ADDRESS_FRAGMENT = 14;
    public static final int ORDER_SUMMARY_FRAGMENT = 15;
    public static final int SETTINGS_FRAGMENT = 16;
    public static final int ADD_NEW_ADDRESS_FRAGMENT = 17;
    public static final int CHOOSE_ADDRESS_FRAGMENT = 18;
    public static final int CHANGE_PASSWORD_FRAGMENT = 19;
    public static final int ORDER_TRACKING_FRAGMENT = 20;
    public static final int POST_PAY_FRAGMENT = 21;
    public static final int PRODUCT_LIST_CHILD_FRAGMENT = 22;
    public static final int TRANSACTION_FRAGMENT = 23;
    public static final int FEEDBACK_FRAGMENT = 24;
    public static final int NOTIFICATION_FRAGMENT = 25;
    public static final int PAYTM_FRAGMENT = 26;
    public static final int REFUND_FRAGMENT = 27;
    public static final int REFERRAL_FRAGMENT = 28;
    public static final int CHANGE_PASSWORD_OTP_FLOW_FRAGMENT = 29;
    public static final int COUPON_FRAGMENT = 30;
    public static final int UPI_INTENT_FRAGMENT = 31;





    public static Picasso picasso;

    /**
     * Builds a new fragment on each call and caches nothing, so two calls with the same type give
     * two separate instances that share no state.
     */
    public static BaseFragment getFragment(int type, Bundle bundle) {
        // Stays null when the type matches no case, which is what the method returns for unknown
        // ids.
        BaseFragment baseFragment = null;
        // Each case passes its own constant to newInstance, so the fragment receives the same id
        // it was requested with.
        switch (type) {
            // The label strings are plain text handed to newInstance; how each fragment uses its
            // label depends on that fragment's own class.
            case HOME_FRAGMENT:
                baseFragment = HomeFragment.newInstance(HOME_FRAGMENT, "Home page");
                break;
            case PRODUCT_LIST_FRAGMENT:
                baseFragment = ProductListFragment.newInstance(PRODUCT_LIST_FRAGMENT, "Product list Fragment");
                break;
            case MYCART_FRAGMENT:
                baseFragment = MyCartFragment.newInstance(MYCART_FRAGMENT, "Mycart Fragment");
                break;
            case REGISTER_FRAGMENT:
                baseFragment = RegisterFragment.newInstance(REGISTER_FRAGMENT, "Register Fragment");
                break;
            case ORDER_DETAIL_FRAGMENT:
                baseFragment = OrderDetailFragment.newInstance(ORDER_DETAIL_FRAGMENT, "Order detail Fragment");
                break;
            case ORDER_FINISH_FRAGMENT:
                baseFragment = OrderFinishFragment.newInstance(ORDER_FINISH_FRAGMENT, "Order Finish Fragment");
                break;
            case CONTACT_FRAGMENT:
                baseFragment = ContactUsFragment.newInstance(CONTACT_FRAGMENT, "Contatus Fragment");
                break;
            // LOGIN_FRAGMENT produces a SignInFragment; the constant and class names differ.
            case LOGIN_FRAGMENT:
                baseFragment = SignInFragment.newInstance(LOGIN_FRAGMENT, "Login Fragment");
                break;
            // Search results come from SearchProductListFragment, a separate class from the
            // ProductListFragment used for PRODUCT_LIST_FRAGMENT.
            case SEARCH_FRAGMENT:
                baseFragment = SearchProductListFragment.newInstance(SEARCH_FRAGMENT, "Search Fragment");
                break;
            // ORDER_HISTORY_LIST_FRAGMENT gives the list class, while ORDER_HISTORY_FRAGMENT below
            // gives PreviousOrderDetailsFragement; both classes sit under the orderhistory
            // package.
            case ORDER_HISTORY_LIST_FRAGMENT:
                baseFragment = OrderHistoryListFragment.newInstance(ORDER_HISTORY_LIST_FRAGMENT, "Order history list Fragment");
                break;
            case ORDER_HISTORY_FRAGMENT:
                baseFragment = PreviousOrderDetailsFragement.newInstance(ORDER_HISTORY_FRAGMENT, "Previous Order history Fragment");
                break;
            case PRODUCT_DETAIL_FRAGMENT:
                baseFragment = ProductDetailsFragment.newInstance(PRODUCT_DETAIL_FRAGMENT, "Product detail Fragment");
                break;
            // PAYMENT_FRAGMENT and POST_PAY_FRAGMENT build PaymentsFragment and
            // PostPayPaymentFragment, which come from the same package.
            case PAYMENT_FRAGMENT:
                baseFragment = PaymentsFragment.newInstance(PAYMENT_FRAGMENT, "Payment Fragment");
                break;
            case SHIPPING_ADDRESS_FRAGMENT:
                baseFragment = ShippingAddressFragment.newInstance(SHIPPING_ADDRESS_FRAGMENT, "Shipping Address");
                break;
            case ORDER_SUMMARY_FRAGMENT:
                baseFragment = OrderSummaryFragment.newInstance(ORDER_SUMMARY_FRAGMENT, "Order Summary");
                break;
            case SETTINGS_FRAGMENT:
                baseFragment = SettingFragment.newInstance(SETTINGS_FRAGMENT, "Setting");
                break;
            case ADD_NEW_ADDRESS_FRAGMENT:
                baseFragment = NewAddressFragment.newInstance(ADD_NEW_ADDRESS_FRAGMENT, "Add New Address");
                break;
            case CHOOSE_ADDRESS_FRAGMENT:
                baseFragment = ChooseAddressFragment.newInstance(CHOOSE_ADDRESS_FRAGMENT, "Add New Address");
                break;
            // Two ids lead to password-change classes. CHANGE_PASSWORD_FRAGMENT builds
            // ChangePasswordFragment and CHANGE_PASSWORD_OTP_FLOW_FRAGMENT builds
            // ChangePasswordOTPFlowFragment, and both pass the label Change Password.
            case CHANGE_PASSWORD_FRAGMENT:
                baseFragment = ChangePasswordFragment.newInstance(CHANGE_PASSWORD_FRAGMENT, "Change Password");
                break;
            case CHANGE_PASSWORD_OTP_FLOW_FRAGMENT:
                baseFragment = ChangePasswordOTPFlowFragment.newInstance(CHANGE_PASSWORD_OTP_FLOW_FRAGMENT, "Change Password");
                break;
            case ORDER_TRACKING_FRAGMENT:
                baseFragment = OrderTrackingFragment.newInstance(ORDER_TRACKING_FRAGMENT, "Order Tracking");
                break;
            case POST_PAY_FRAGMENT:
                baseFragment = PostPayPaymentFragment.newInstance(POST_PAY_FRAGMENT, "Post Pay");
                break;
            // PRODUCT_LIST_CHILD_FRAGMENT builds ProductListChildFragment, a separate class from
            // the ProductListFragment built for id 2.
            case PRODUCT_LIST_CHILD_FRAGMENT:
                baseFragment = ProductListChildFragment.newInstance(PRODUCT_LIST_CHILD_FRAGMENT, "Product child list Fragment");
                break;
            case TRANSACTION_FRAGMENT:
                baseFragment = TransactionFragment.newInstance(TRANSACTION_FRAGMENT, "Transaction");
                break;
            case FEEDBACK_FRAGMENT:
                baseFragment = FeedbackFragment.newInstance(FEEDBACK_FRAGMENT, "Feedback");
                break;
            case NOTIFICATION_FRAGMENT:
                baseFragment = NotificationFragment.newInstance(NOTIFICATION_FRAGMENT, "Notification");
                break;
            case PAYTM_FRAGMENT:
                baseFragment = PaytmFragment.newInstance(PAYTM_FRAGMENT, "Paytm");
                break;
            case REFUND_FRAGMENT:
                baseFragment = RefundProductListFragment.newInstance(REFUND_FRAGMENT, "Refund");
                break;
            case REFERRAL_FRAGMENT:
                baseFragment = ReferralFragment.newInstance(REFERRAL_FRAGMENT, "Referral");
                break;
            case COUPON_FRAGMENT:
                baseFragment = CouponFragment.newInstance(COUPON_FRAGMENT, "Coupon");
                break;
            // UPI_INTENT_FRAGMENT, value 31, is the highest id, so a new screen would take 32 and
            // need its own case here.
            case UPI_INTENT_FRAGMENT:
                baseFragment = UpiIntentFragment.newInstance(UPI_INTENT_FRAGMENT, "UPI page");
                break;
        }

        // Checking baseFragment first keeps an unmatched id from throwing a NullPointerException
        // on setArguments.
        if (baseFragment != null) {
            if (bundle != null) {
                // setArguments makes the caller's bundle the fragment's whole argument set. A null
                // bundle leaves the fragment exactly as newInstance returned it.
                baseFragment.setArguments(bundle);
            }
        }

        // Callers must null-check the result: getFragment(0, bundle) or getFragment(40, bundle)
        // returns null, and the bundle is discarded.
        return baseFragment;
    }


}
