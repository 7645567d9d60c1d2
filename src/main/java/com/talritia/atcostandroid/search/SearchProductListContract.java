/*
 * Declares the search screen's contract: the view adds nothing to the base product view, and the
 * listener adds loadProducts with a keyword, a page number, a reset flag and a showCart flag.
 */
package com.talritia.atcostandroid.search;

import android.content.Context;

import com.talritia.atcostandroid.base.BaseContract;
import com.talritia.atcostandroid.baseproduct.BaseProductContract;

public interface SearchProductListContract extends BaseContract {

    interface View extends BaseProductContract.View {

    }

    interface UserActionListener extends BaseProductContract.BaseProductActionListener {
        void loadProducts(Context context, String keyword, int page, boolean reset, boolean showCart);
    }
}
