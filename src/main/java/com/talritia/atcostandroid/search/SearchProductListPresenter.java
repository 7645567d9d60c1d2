/*
 * Runs keyword product searches for the search screen. loadProducts sets the progress bar,
 * refreshes the cart view and asks the search repository for a page of results. The shared
 * callback field turns the repository's answer into view calls: products with the store's stock
 * checkout status, a no-output state, a toast, or a dialog for connectivity failures.
 */
package com.talritia.atcostandroid.search;

import android.content.Context;
import android.text.TextUtils;

import com.talritia.atcostandroid.baseproduct.BaseProductContract;
import com.talritia.atcostandroid.baseproduct.BaseProductPresenter;
import com.talritia.atcostandroid.data.product.pojo.Datum;
import com.talritia.atcostandroid.data.product.pojo.ProductPojo;
import com.talritia.atcostandroid.data.search.SearchProductRepo;
import com.talritia.atcostandroid.data.search.SearchProductRepoImpl;
import com.talritia.atcostandroid.data.store.StoreApiRepo;
import com.talritia.atcostandroid.data.store.StoreApiRepoImpl;

public class SearchProductListPresenter extends BaseProductPresenter implements SearchProductListContract.UserActionListener {
    SearchProductRepo SearchProductRepo = new SearchProductRepoImpl();
    StoreApiRepo storeApiRepo = new StoreApiRepoImpl();

    public SearchProductListPresenter(BaseProductContract.View view) {
        this.view = view;
    }

    @Override
    public void loadProducts(Context context, String keyword, int index, boolean forceUpdate, boolean showLoadingIndicator) {
        if (showLoadingIndicator) {
            view.showProgressBar(false);
        } else {
            view.showProgressBar(true);
        }
        updateCartView(context);
        // The result does not come back from this call; it reaches the view through the callback
        // field below, with index choosing the page.
        SearchProductRepo.getProductList(keyword, index, callback, forceUpdate);
    }

    @Override
    public void goToProductDescription(Datum products, int position) {
        view.goToProductDes(products, position);
    }

    /**
     * One callback instance serves every loadProducts call, so each answer, first page or more,
     * goes to the same view.
     */
    SearchProductRepo.GetProductCallback callback = new SearchProductRepo.GetProductCallback() {

        @Override
        public void onProductLoaded(ProductPojo ProductPojo, boolean isLoadMore) {
            view.showProgressBar(false);
            if (ProductPojo != null && ProductPojo.isSuccess()) {
                view.showProducts(ProductPojo, storeApiRepo.getStockCheckoutStatus(), isLoadMore);
            } else if (ProductPojo != null && !ProductPojo.isSuccess() && ProductPojo.getData().size() == 0) {
                view.showNoOutput();
            } else {
                view.showToast("Some error occurred. Try again.");
            }
        }

        @Override
        public void onFailure(Throwable t) {
            // Both loading indicators are cleared before the message is chosen, so neither stays
            // on after a failure.
            view.showProgressBar(false);
            view.hideSwipeToRefresh();
            // Failures whose message contains "Internet" reach the user as a dialog. Any other
            // failure shows a generic toast.
            if (!TextUtils.isEmpty(t.getMessage()) && t.getMessage().contains("Internet")) {
                view.showAlertDialog(t.getMessage());
            } else {
                view.showToast("Some error occurred. Try again.");
            }
        }
    };
}
