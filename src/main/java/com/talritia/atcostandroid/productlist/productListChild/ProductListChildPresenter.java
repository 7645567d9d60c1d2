/*
 * Loads one category's products for the child list view and turns each repository result into a
 * view update. Every load first shows the progress bar and updates the cart and checkout views,
 * then calls the repository with a callback shared by all loads. The callback hides the progress
 * bar and shows the products, the empty state, an alert or a generic toast.
 */
package com.talritia.atcostandroid.productlist.productListChild;

import android.content.Context;
import android.text.TextUtils;

import com.talritia.atcostandroid.baseproduct.BaseProductContract;
import com.talritia.atcostandroid.baseproduct.BaseProductPresenter;
import com.talritia.atcostandroid.data.product.ProductRepo;
import com.talritia.atcostandroid.data.product.ProductRepoImpl;
import com.talritia.atcostandroid.data.product.pojo.Datum;
import com.talritia.atcostandroid.data.product.pojo.ProductPojo;
import com.talritia.atcostandroid.data.store.StoreApiRepo;
import com.talritia.atcostandroid.data.store.StoreApiRepoImpl;

public class ProductListChildPresenter extends BaseProductPresenter implements ProductListChildContract.UserActionListener {

    ProductRepo productRepo = new ProductRepoImpl();
    StoreApiRepo storeApiRepo = new StoreApiRepoImpl();

    public ProductListChildPresenter(BaseProductContract.View view) {
        this.view = view;
    }

    @Override
    public void loadProducts(Context context, int categoryId, String searchTerm, String configUrl, int currentPage, boolean reset, boolean isRefresh) {
        // The full progress bar is shown only when the load is not a pull-to-refresh.
        view.showProgressBar(!isRefresh);
        updateCartView(context);
        view.showHideCheckout();
        // The reset flag is returned to the callback, which passes it to showProducts.
        productRepo.getProductList(categoryId, searchTerm, configUrl, currentPage, callback, reset);
    }

    @Override
    public void goToProductDescription(Datum datum, int position) {
        view.goToProductDes(datum, position);
    }

    ProductRepo.GetProductCallback callback = new ProductRepo.GetProductCallback() {
        @Override
        public void onProductLoaded(ProductPojo productPojo, boolean reset) {
            view.showProgressBar(false);
            // A successful response is shown along with the stock checkout status. A failed
            // response with an empty data list shows the empty state. Anything else, including a
            // null response or a failed response that still has data, shows the generic toast.
            if(null != productPojo && productPojo.isSuccess()){
                view.showProducts(productPojo, storeApiRepo.getStockCheckoutStatus(), reset);
            }else if(null!= productPojo && !productPojo.isSuccess() && productPojo.getData().size()==0){
                view.showNoOutput();
            }else{
                view.showToast("Some error occurred. Try again.");
            }
        }

        @Override
        public void onFailure(Throwable exception) {
            view.showProgressBar(false);
            view.hideSwipeToRefresh();
            // Messages that contain "Internet" are shown in an alert dialog. An empty or null
            // message, or any other message, shows the generic toast.
            if(!TextUtils.isEmpty(exception.getMessage()) && exception.getMessage().contains("Internet")){
                view.showAlertDialog(exception.getMessage());
            }else{
                view.showToast("Some error occurred. Try again.");
            }
        }
    };

}
