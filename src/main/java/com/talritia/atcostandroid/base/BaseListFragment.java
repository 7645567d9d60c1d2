/*
 * Shows a paged product list in a RecyclerView, with a progress bar, an in-app notice and an
 * empty-result label bound by ButterKnife. The first showProducts call builds the adapter and
 * wires the list. Later calls either replace the product data or append to it, and then clear
 * isLoading. While isLoading is false, the scroll listener raises currentPage and asks the
 * subclass's loadData for the next page once the user nears the bottom. updateCartView hands the
 * cart to the adapter and passes the totals to the subclass's showCartData.
 */
package com.talritia.atcostandroid.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.baseproduct.BaseProductContract;
import com.talritia.atcostandroid.baseproduct.BaseProductRecyclerAdapter;
import com.talritia.atcostandroid.data.cart.pojo.ProductRealmPojo;
import com.talritia.atcostandroid.data.product.pojo.Datum;
import com.talritia.atcostandroid.data.product.pojo.ProductPojo;
import com.talritia.atcostandroid.util.WrapContentLinearLayoutManager;

import java.util.List;

import timber.log.Timber;

public abstract class BaseListFragment extends BaseFragment {
    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView(R.id.rv_product_list) protected RecyclerView rvProductList;
    @BindView(R.id.inapp_notification) public TextView tvInappNotification;
    @BindView(R.id.inapp_notification_layout) public LinearLayout inappNotificationlayout;
    @BindView(R.id.no_output) public TextView tvNoOutput;

    protected ProductPojo currentProductPojo;
    protected BaseProductContract.BaseProductActionListener userActionListener;
    /**
     * The page number starts at 1 and the scroll listener raises it before each load-more request.
     * showProducts treats page 1 as a fresh list rather than an addition.
     */
    protected int currentPage = 1;
    protected boolean isLoading = true, isConfigProduct;
    protected String searchTerm = null;
    private int previousTotal = 0;
    /**
     * This is the number of rows left below the visible window at which the next page is
     * requested.
     */
    private int visibleThreshold = 4;
    private int visibleItemCount, totalItemCount, firstVisibleItem;

    protected BaseProductRecyclerAdapter productRecyclerAdapter;
    private WrapContentLinearLayoutManager linearLayoutManager;

    protected abstract void loadData(Context context, String searchTerm, boolean showRedToast, boolean isSearch);
    protected abstract void showHideCheckout();
    protected abstract void showCartData(int totalQuantity, float totalPrice);

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {super.onScrollStateChanged(recyclerView, newState);}

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // This reads the field, not the isConfigProduct parameter that showProducts passes to
            // the adapter. That parameter never sets this field, so paging stops only when code
            // outside this class sets it.
            if(isConfigProduct) return;
            visibleItemCount = linearLayoutManager.getChildCount();
            totalItemCount = linearLayoutManager.getItemCount();
            firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
            if(isLoading) {if(totalItemCount>previousTotal) previousTotal = totalItemCount;}
            // The next page loads when the rows below the last visible one are no more than
            // visibleThreshold. For example, with 20 items, 6 visible and the first visible at
            // index 10: 20 - 6 = 14 <= 10 + 4, so page 2 is requested.
            if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                Timber.i("Reaching end. LoadMoreCalled");
                currentPage++;
                loadData(baseActivity, searchTerm, false, false);
            }
        }
    };

    protected void setupRecyclerView() {
        rvProductList.addOnScrollListener(onScrollListener);
        linearLayoutManager = new WrapContentLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvProductList.setLayoutManager(linearLayoutManager);
        rvProductList.setAdapter(productRecyclerAdapter);
    }

    public void showProgressBar(boolean isShow) {
        if(isShow) progressBar.setVisibility(View.VISIBLE);
        else progressBar.setVisibility(View.GONE);
    }

    public void hidePullToRefresh() {}

    public void updateListItem(Datum product, int position) {
        // If the product list is null or the position is past its end, nothing happens. Otherwise
        // only that one row is replaced and redrawn.
        if(this.currentProductPojo.getData() == null) return;
        if(position >= this.currentProductPojo.getData().size()) return;
        this.currentProductPojo.getData().set(position, product);
        productRecyclerAdapter.notifyItemChanged(position);
    }

    public void updateCartView(List<ProductRealmPojo> cart, int totalQuantity, float totalPrice) {
        this.cart = cart;
        // The cart is stored even when it is null. The adapter gets it only when both the adapter
        // and the cart exist. The totals always reach showCartData.
        if(productRecyclerAdapter!=null && cart!=null) {
            productRecyclerAdapter.updateCart(cart);
            productRecyclerAdapter.notifyDataSetChanged();
        }
        showCartData(totalQuantity, totalPrice);
    }

    public void showProducts(ProductPojo productPojo, boolean isConfigProduct, boolean isSearched) {
        hidePullToRefresh();
        // The adapter already exists, so the data goes into currentProductPojo. That is the same
        // object the adapter was built with, and the list is then redrawn.
        if(productRecyclerAdapter !=null && rvProductList.getAdapter()!=null) {
            // The data is replaced when the list is empty, when this is a search result, or when
            // this is page 1. Otherwise the new page is appended; for example, 10 shown plus 10
            // new gives 20.
            if(currentProductPojo.getData().size()==0 || isSearched || currentPage==1) {
                currentProductPojo.setData(productPojo.getData());
                productRecyclerAdapter.notifyDataSetChanged();
            }
            else {
                currentProductPojo.getData().addAll(productPojo.getData());
                productRecyclerAdapter.notifyDataSetChanged();
            }
        }
        else {
            // This is the first call. The incoming object becomes the shared currentProductPojo,
            // and setupRecyclerView attaches the new adapter and the scroll listener.
            currentProductPojo = productPojo;
            productRecyclerAdapter = new BaseProductRecyclerAdapter(productPojo, getContext(), userActionListener, isConfigProduct, cart);
            setupRecyclerView();
        }
        // Clearing isLoading here is what lets the scroll listener request the next page.
        isLoading = false;
    }

    @Override
    public void showAlertDialog(String message) {
        super.showAlertDialog(message);
    }

    public void showExtendMembershipDialog(String membershipExpiry, final Datum datum, final int position) {
        // No dialog is shown while the fragment has no activity.
        if(baseActivity==null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity);
        builder.setMessage("Your current membership is active till "+membershipExpiry+". Buying this membership will extend your membership. If the discounts in the two memberships are different, you will receive discounts as per the expiry dates and discount percentages mentioned in the individual memberships.")
                .setCancelable(true)
                .setPositiveButton("Yes, Understood", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The same datum and position that opened the dialog are passed back to
                        // the listener before the dialog closes.
                        userActionListener.extendMembership(baseActivity, datum, position);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("No, Thanks", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

}
