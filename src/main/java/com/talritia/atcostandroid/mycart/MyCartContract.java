/*
 * Defines the cart screen's view and action pair. View lists what the screen can display or
 * navigate to. UserActionListener lists the cart actions the screen forwards, most of which take a
 * Context and a list position.
 */
package com.talritia.atcostandroid.mycart;

import android.content.Context;

import com.talritia.atcostandroid.base.BaseContract;
import com.talritia.atcostandroid.data.cart.pojo.ProductRealmPojo;

import java.util.List;

public interface MyCartContract extends BaseContract {

    interface View {
        void showToast(String message);

        void gotoSignInScreen();

        void showProgressBar(boolean flag);

        void refreshProcessing();

        void goToAccountUpdateScreen();

        void removeListItem(int position);

        /**
         * Receives the changed product with its row position, so that only that row needs
         * redrawing.
         */
        void updateListItem(ProductRealmPojo productPojo, int position);

        void showProducts(List<ProductRealmPojo> productRealmPojoList);

        /**
         * Carries the item count, bill amount and saving shown in the cart summary.
         */
        void updateCartView(int count, float billAmount, float saving);

        void showNoItemFound();

        void goToProductDes(ProductRealmPojo productPojo, int position);

        void showAlertDialog(String msg);

        void gotoOrderDetailScreen();

        void showInappNotification(String notificationMsg);

        void showMembershipDiscountMsg(String discountMsg);

        void hideUIElements(boolean noItemFlag);

        void showRedirectionDialog(String message, int type);

        void showRelaunchDialog();
    }

    interface UserActionListener {
        void loadCart(Context context);

        void updateCountTotal(Context context);

        void addToCart(Context context, int pos);

        void deleteFromCart(Context context, int pos);

        void removeFromCart(Context context, int pos);

        void updateCartItemInDB(Context context, ProductRealmPojo productPojo, int pos);

        void getLatestCartItemDetails(Context context);

        void onClickPlaceOrder(Context context);

        void goToProductDes(ProductRealmPojo productPojo, int pos);
    }
}
