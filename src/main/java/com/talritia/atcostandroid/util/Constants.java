/*
 * Groups the app's shared constants into nested interfaces by concern: preference keys, bundle and
 * intent keys, API values, payment method codes and payment status strings. Interface fields are
 * implicitly public, static and final, so every value here is a compile-time constant referenced
 * as, for example, Constants.PaymentMethod.COD.
 */
package com.talritia.atcostandroid.util;

public interface Constants {

    interface AppConstant {
        /**
         * The value is in milliseconds, so 1200000 ms is 20 minutes. It is declared as Integer, so
         * it is autoboxed rather than a primitive int.
         */
        Integer ORDER_SUMMARY_WAIT_TIME = 1200000;
        String NOTIFICATION_BUNDLE = "notification_bundle";
        String ORDER_ID = "order_id";
        String ROUTE_PAGE_TYPE = "setting";
    }

    interface EnvConstant {
        String CUSTOM_ENV_URL = "Custom";
        String IS_ENV_CHANGED = "isEnvChanged";
    }

    interface ApiConsts {
        /**
         * This is the fallback base URL, which AppConfig.getBaseUrl returns when no environment
         * has been saved.
         */
        String BASE_URL = "https://www.shop.example/";
        String CLIENT = "android";
        String MERCHANT_ID = "YOUR_MERCHANT_ID";
    }

    interface SharedPrefConsts {
        String IS_LOGIN_FROM_OTP = "is_login_from_otp";
        String SESSION_ID = "session_id";
        String CUSTOMER_ID = "customer_id";
        String MOBILE_NUMBER = "mobile_number";
        String PASSWORD = "password";
        String USER_EMAIL = "user_email";
        String NOTIFICATION = "notification";
        String NOTIFICATION_PAYLOAD_TYPE = "type";
        String TITLE = "title";
        String DATA = "data";
        String NOTIFICATION_PAYLOAD_DATA = "key";
        String APP_ENVIRONMENT = "app_environment";
        String APP_VERSION_CODE = "app_version_code";
        String SESSION_LOGOUT_MESSAGE = "User is not logged in";
        String DATA_TYPE = "data_type";
        String ADDRESS_ID = "address_id";
        String AREA_ID = "s_address_id";
        String AREA_NAME = "s_address";
        String FULL_ADDRESS = "s_address_full";
        String MEMBERSHIP_DIALOG = "membership_dialog";
        String IS_PAUSED_ON_PAYU = "is_paused_on_payu";

        /**
         * These six values identify shipping options. The first four follow a name.name pattern,
         * while INSTANT_DELIVERY is lower case with a space and INSTANT_DELIVERY_TEXT is a
         * capitalised variant, so string comparisons must match the exact form.
         */
        String ITEM_SHIPPING = "item.item";
        String FLAT_SHIPPING = "flat.flat";
        String EXPEDITE_SHIPPING = "expediteddelivery.expediteddelivery";
        String FREE_SHIPPING = "free.free";
        String INSTANT_DELIVERY = "instant delivery";
        String INSTANT_DELIVERY_TEXT = "Instant Delivery";

        String SOFT_REGISTER = "soft_register";
    }

    interface PaymentMethod {
        String COD = "cod";
        String PAYTM = "paytm";
        String PAYU = "payu";
        String UPI_INTENT = "upi_intent";
    }

    interface PspAppStatus {
        String SUBMITTED = "submitted";
        String SUCCESS = "success";
        String FAILURE = "failure";
    }

    interface AppExtra {
        String UPI_INTENT_DEEPLINK = "upi_intent_deeplink";
    }

    interface PaytmUpiStatus {
        /**
         * These values are upper case, unlike the lower-case PspAppStatus values, so the two sets
         * are not interchangeable in comparisons.
         */
        String PENDING = "PENDING";
        String SUCCESS = "TXN_SUCCESS";
        String FAILURE = "TXN_FAILURE";
        String NO_RECORD_FOUND = "NO_RECORD_FOUND";
    }
}
