/*
 * Declares the screen and presenter interfaces for the order-finished screen and its post-order
 * cleanup.
 */
package com.talritia.atcostandroid.orderfinish;

import android.content.Context;

public interface OrderFinishContract {

    interface View {

        void updateSideNav();
    }

    interface UserActionListener {
        void emptyCart(Context context);

        void clearSessionDetailsAndLogin(String deviceId);
    }
}
