/*
 * Defines how the product list child screen, its presenter and its parent fragment talk to each
 * other. The view reuses the base product view, the presenter adds a paged, searchable product
 * load, and the parent receives checkout and cart updates.
 */
package com.talritia.atcostandroid.productlist.productListChild;

import android.content.Context;

import com.talritia.atcostandroid.base.BaseContract;
import com.talritia.atcostandroid.baseproduct.BaseProductContract;

public interface ProductListChildContract extends BaseContract {
    interface View extends BaseProductContract.View {
    }

    interface UserActionListener extends BaseProductContract.BaseProductActionListener {
        void loadProducts(Context context, int categoryId, String searchTerm, String configUrl, int page, boolean shouldFetchFromServer, boolean isRefresh);
    }

    interface MyParentFragment {
        void showHideCheckoutView();
        void showCartData(int view, float time);
    }
}
