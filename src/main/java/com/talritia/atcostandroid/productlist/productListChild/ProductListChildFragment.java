/*
 * Shows one category's products in a paged, searchable list with pull-to-refresh, nested inside a
 * parent fragment that owns the checkout and cart views. The category id and config come from the
 * arguments, and a ProductListChildPresenter is created when the view is built. Every load goes
 * through loadData, which resets paging state and asks the presenter for products. Creating the
 * view, submitting or changing search text and pulling to refresh each start a page-1 load. Cart
 * and checkout updates from the presenter are passed on to the parent, which must implement
 * ProductListChildContract.MyParentFragment.
 */
package com.talritia.atcostandroid.productlist.productListChild;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseFragment;
import com.talritia.atcostandroid.base.BaseListFragment;
import com.talritia.atcostandroid.data.product.pojo.Datum;
import com.talritia.atcostandroid.data.store.StoreApiRepo;
import com.talritia.atcostandroid.data.store.StoreApiRepoImpl;
import com.talritia.atcostandroid.data.store.pojo.StorePojo;
import com.talritia.atcostandroid.productdetails.ProductDetailsFragment;
import com.talritia.atcostandroid.util.FragmentUtils;

import timber.log.Timber;

public class ProductListChildFragment extends BaseListFragment implements ProductListChildContract.View {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static final String INTENT_CATEGORY_ID = "intent_category_id";
    public static final String INTENT_CONFIG = "intent_config_url";
    private int categoryId;
    private String config;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private StoreApiRepo storeApiRepo = null;
    /**
     * Set in onCreateView by casting getParentFragment(), so a parent that does not implement
     * MyParentFragment fails there with a ClassCastException.
     */
    ProductListChildContract.MyParentFragment parentFragment;
    private SearchView searchView;


    public ProductListChildFragment() {
    }

    /**
     * Use this factory so that onCreate finds both arguments; onCreate reads the bundle without a
     * null check.
     */
    public static ProductListChildFragment newInstance(int categoryId, String configUrl) {
        ProductListChildFragment fragment = new ProductListChildFragment();
        Bundle args = new Bundle();
        args.putInt(INTENT_CATEGORY_ID, categoryId);
        args.putString(INTENT_CONFIG, configUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        Bundle bundle = getArguments();
        categoryId = bundle.getInt(INTENT_CATEGORY_ID);
        config = bundle.getString(INTENT_CONFIG);
        // TextUtils.isEmpty is true for both null and "", so a fragment created with either config
        // value is not treated as a config product.
        isConfigProduct = !TextUtils.isEmpty(config);
        storeApiRepo = new StoreApiRepoImpl();
        // Store details are requested only when the repository does not already hold them in
        // memory. The response is not used here, and a failure is only logged.
        boolean state = storeApiRepo.checkStoreApiInMemoryState();
        if (!state) {
            storeApiRepo.getStoreDetails(new StoreApiRepo.GetStoreApiCallback() {
                @Override
                public void onFailure(Throwable throwable) {
                    Timber.e(throwable, "Error in getting Store details on App Launch");
                }

                @Override
                public void getStoreApi(StorePojo response) {

                }
            }, true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.content_product_list_child, container, false);
        ButterKnife.bind(this, root);

        // The cast happens on every view creation, so the parent has to implement the interface
        // before this child is shown.
        parentFragment = (ProductListChildContract.MyParentFragment) getParentFragment();
        mSwipeRefreshLayout = root.findViewById(R.id.refresh_category);
        // Must come after mSwipeRefreshLayout is assigned, because the method calls into it
        // straight away.
        setRefersUiLayout();
        tvNoOutput.setText(getString(R.string.no_output));
        // The presenter must exist before loadData runs, since loadData casts userActionListener
        // to ProductListChildPresenter.
        userActionListener = new ProductListChildPresenter(this);

        // First load: reset true moves the list back to page 1, and isRefresh false lets the
        // presenter show its full progress bar.
        loadData(baseActivity, null, true, false);

        return root;
    }

    private void setRefersUiLayout() {
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.d("childlist", "refresh fragment" + categoryId);
                mSwipeRefreshLayout.setRefreshing(true);
                // The refresh passes a null search term, so any active search is dropped.
                // isRefresh true makes the presenter call showProgressBar(false), leaving only the
                // swipe spinner visible.
                loadData(baseActivity, null, true, true);
            }
        });
    }

    @Override
    public void hidePullToRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Marks a load as running, stores the search term for later pages and hides the empty-state
     * text before the request. With reset true, currentPage becomes 1; with reset false, the
     * current page number is kept. The reset flag is also passed on to the repository.
     */
    @Override
    protected void loadData(Context context, String searchTerm, boolean reset, boolean isRefresh) {
        isLoading = true;
        if (reset) {
            currentPage = 1;
        }
        this.searchTerm = searchTerm;
        tvNoOutput.setVisibility(View.GONE);
        ((ProductListChildPresenter) userActionListener)
                .loadProducts(context, categoryId, searchTerm, config, currentPage, reset, isRefresh);
    }

    @Override
    public void showToast(String message) {
        if (null != baseActivity) {
            Toast.makeText(baseActivity, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void goToProductDes(Datum datum, int position) {
        if (null != baseActivity) {

            // FragmentUtils must return a ProductDetailsFragment for this key, or the cast on the
            // next line throws.
            BaseFragment productDetailsFragment = FragmentUtils.getFragment(FragmentUtils.PRODUCT_DETAIL_FRAGMENT, null);
            ((ProductDetailsFragment) productDetailsFragment).setDatum(datum);
            // The details screen is added for the parent fragment, not for this child.
            baseActivity.addFragment((BaseFragment)getParentFragment(), productDetailsFragment, getContext().getString(R.string.product_details_fragment));
        }
    }

    @Override
    public void showInappNotification(String message) {
        inappNotificationlayout.setVisibility(View.VISIBLE);
        tvInappNotification.setText(message);

        // The banner hides itself after 1500 ms. The no-argument Handler posts to the looper of
        // the thread that calls this method.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                inappNotificationlayout.setVisibility(View.GONE);
            }
        }, 1500);

    }

    @Override
    public void showExtendMembershipDialog(String message, Datum datum, int position) {
        super.showExtendMembershipDialog(message, datum, position);
    }

    @Override
    public void hideSwipeToRefresh() {
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showNoOutput() {
        // Empty-state text appears when no product data is held at all, or when the held data list
        // is empty. A held response whose data list is null shows nothing.
        if (currentProductPojo == null) {

            tvNoOutput.setVisibility(View.VISIBLE);
            hidePullToRefresh();

        } else if (currentProductPojo.getData() != null && currentProductPojo.getData().size() == 0) {

            tvNoOutput.setVisibility(View.VISIBLE);
            hidePullToRefresh();

        }
    }

    @Override
    public void showHideCheckout() {
        // The checkout view belongs to the parent, so the request is passed up.
        parentFragment.showHideCheckoutView();
    }

    @Override
    protected void showCartData(int totalQuantity, float totalAmount) {
        // Cart totals are shown by the parent. The values are passed on unchanged.
        parentFragment.showCartData(totalQuantity, totalAmount);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.findItem(R.id.action_search).setVisible(true);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        // Kept in a field so that onQueryTextSubmit can clear its focus.
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        SearchView.SearchAutoComplete searchEditText = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        // Makes the typed search text white.
        searchEditText.setTextColor(Color.WHITE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                Log.e("mser", "....");
                // An empty submitted query reloads the full category without a search term. Either
                // way the list is cleared first, so old rows do not stay on screen during the
                // load.
                if (!TextUtils.isEmpty(query)) {
                    emptyRecyclerView();
                    loadData(baseActivity, query, true, false);
                } else {
                    emptyRecyclerView();
                    loadData(baseActivity, null, true, false);
                }
                searchView.clearFocus();
                // Returning false leaves the submit unhandled, so SearchView still applies its
                // default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Log.e("mser", "....");
                // Every keystroke clears the list and reloads page 1 with the new text. Deleting
                // all the text reloads the full list.
                if (newText.length() > 0) {
                    emptyRecyclerView();
                    loadData(baseActivity, newText, true, false);

                    return true;
                } else {
                    emptyRecyclerView();
                    loadData(baseActivity, null, true, false);
                    return true;
                }

            }
        });


        // Pull-to-refresh would reload without the search term, so it is turned off while search
        // is expanded and turned back on when search collapses.
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            // Called when SearchView is expanding
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                mSwipeRefreshLayout.setEnabled(false);
                return true;
            }

            // Called when SearchView is closing
            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                mSwipeRefreshLayout.setEnabled(true);
                return true;
            }
        });
    }

    /**
     * Clears the held product list in place and redraws the adapter. Does nothing if no data has
     * loaded yet.
     */
    private void emptyRecyclerView() {
        if (null != currentProductPojo) {
            currentProductPojo.getData().clear();
            productRecyclerAdapter.notifyDataSetChanged();
        }
    }
}
