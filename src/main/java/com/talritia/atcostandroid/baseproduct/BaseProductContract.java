/*
 * Declares the two sides of the product-list screen. View lists what the screen must render:
 * products, cart summary, row refreshes, dialogs, toasts and in-app notifications.
 * BaseProductActionListener lists the cart and navigation actions that product rows raise, and
 * BaseProductPresenter implements it.
 */
package com.talritia.atcostandroid.baseproduct;

import android.content.Context;

import com.talritia.atcostandroid.data.cart.pojo.ProductRealmPojo;
import com.talritia.atcostandroid.data.product.pojo.Datum;
import com.talritia.atcostandroid.data.product.pojo.ProductPojo;

import java.util.List;

public interface BaseProductContract {
    interface View {

        void showNoOutput();

        void showProgressBar(boolean show);

        void showProducts(ProductPojo productPojo, boolean scrollToTop, boolean loadingResults);

        /**
         * cartCount and cartAmount are the totals the cart repository reports alongside the stored
         * cart list.
         */
        void updateCartView(List<ProductRealmPojo> cartPojo, int cartCount, float cartAmount);

        void updateListItem(Datum datum, int position);

        void goToProductDes(Datum datum, int position);

        /**
         * date is the existing membership's valid-till text, which the presenter elsewhere parses
         * as yyyy-MM-dd; datum and position let an extension be added afterwards.
         */
        void showExtendMembershipDialog(String date, Datum datum, int position);

        void showHideCheckout();

        void showAlertDialog(String message);

        void showToast(String message);

        void showInappNotification(String message);

        void hideSwipeToRefresh();
    }

    interface BaseProductActionListener {

        void updateCartView(Context context);

        void addToCart(Context context, Datum datum, int position);

        void removeFromCart(Context context, Datum datum, int position);

        void goToProductDescription(Datum datum, int position);

        void extendMembership(Context context, Datum datum, int position);
    }
}
