/*
 * Shows product search results, with a cart summary and a place-order bar beneath them. onCreate
 * reads the search term and the banner flag from the arguments; onCreateView binds views, starts a
 * store-details fetch if needed, creates the presenter and sets up pull-to-refresh.
 * onCreateOptionsMenu creates the SearchView, and its submit, text-change and close events all go
 * through loadData, which resets paging and delegates to SearchProductListPresenter. Opened from a
 * banner, the screen loads the argument term at once and collapses the search field; otherwise it
 * puts back BaseActivity.SEARCH_TERM, which is saved when a product is opened. Refresh and product
 * navigation use searchView, so they rely on onCreateOptionsMenu having run first.
 */
package com.talritia.atcostandroid.search;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.base.BaseFragment;
import com.talritia.atcostandroid.base.BaseListFragment;
import com.talritia.atcostandroid.baseproduct.BaseProductRecyclerAdapter;
import com.talritia.atcostandroid.data.cart.CartRepoImpl;
import com.talritia.atcostandroid.data.product.pojo.Datum;
import com.talritia.atcostandroid.data.store.StoreApiRepo;
import com.talritia.atcostandroid.data.store.StoreApiRepoImpl;
import com.talritia.atcostandroid.data.store.pojo.StorePojo;
import com.talritia.atcostandroid.productdetails.ProductDetailsFragment;
import com.talritia.atcostandroid.util.FragmentUtils;
import com.talritia.atcostandroid.util.StringUtil;

import java.util.Objects;

import timber.log.Timber;

public class SearchProductListFragment extends BaseListFragment implements SearchProductListContract.View {

    /**
     * Argument key for a boolean. When it is true, the search term is also used as the screen
     * title and is loaded without typing.
     */
    public static final String IS_FROM_BANNER ="is_from_banner";
    private SearchView searchView;
    /**
     * Created in onCreateView and used only to make sure store details are in memory.
     */
    StoreApiRepo storeApiRepo=null;
    /**
     * Set only when the fragment is opened from a banner; it holds the same text as the initial
     * search term.
     */
    private String titleFromBanner;
    private boolean isFromBanner;
    @BindView(R.id.tv_cart_item_count)
    TextView tvCartItemCount;
    @BindView(R.id.tv_cart_total_amount)
    public TextView tvCartTotalAmount;
    @BindView(R.id.tv_place_order)
    public TextView tvPlaceOrder;


    /**
     * Looked up with findViewById in onCreateView rather than through a binding annotation.
     */
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private BaseProductRecyclerAdapter productRecyclerAdapter;

    public static SearchProductListFragment newInstance(int categoryId, String categoryName) {
        SearchProductListFragment fragment = new SearchProductListFragment();
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments bundle must be present. A missing IS_FROM_BANNER reads as false, so the
        // screen then behaves as a normal search.
        searchTerm=getArguments().getString("search");
        isFromBanner=getArguments().getBoolean(IS_FROM_BANNER);
        if(isFromBanner){
            titleFromBanner =searchTerm;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_search_product_list, container, false);
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        storeApiRepo = new StoreApiRepoImpl();
        // Store details are fetched only when none are held in memory. A successful reply is
        // ignored here and a failure is only logged.
        boolean storeApiState = storeApiRepo.checkStoreApiInMemoryState();
        if (!storeApiState) {
            storeApiRepo.getStoreDetails(new StoreApiRepo.GetStoreApiCallback() {
                @Override
                public void getStoreApi(StorePojo storePojo) {

                }

                @Override
                public void onFailure(Throwable t) {
                    Timber.e(t, "Error in getting Store details on App Launch");
                }
            },true);
        }

        // A new presenter is made for each view. loadData casts it to SearchProductListPresenter.
        userActionListener =new SearchProductListPresenter(this);
        ((BaseActivity)getActivity()).setTitle("Home");
        // Must come after ButterKnife.bind, because it sets the visibility of the bound checkout
        // views.
        showHideCheckout();
        tvNoOutput.setText(getString(R.string.no_output));
        mSwipeRefreshLayout = view.findViewById(R.id.refresh_category);
        setRefersUiLayout();
        // The title is set to "Home" first and then overwritten for banner entries that carry a
        // term.
        if(isFromBanner){
            if(titleFromBanner !=null)
                ((BaseActivity)getActivity()).setTitle(titleFromBanner);
        }
        return view;
    }

    /**
     * On a pull, the query text is cleared, so the change listener sees empty text and loads
     * nothing. The explicit loadData with a null term, reset and showCart then reloads the
     * unfiltered list. searchView must already exist, so the menu has to be created before a
     * refresh.
     */
    private void setRefersUiLayout() {
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                searchView.setQuery("", true);
                mSwipeRefreshLayout.setRefreshing(true);
                loadData(baseActivity, null, true, true);

            }
        });
    }

    @Override
    public void hidePullToRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * With reset, paging restarts at page 1; without it, currentPage is sent as it stands. The
     * term is stored so that later pages reuse it, and the no-results text is hidden until
     * showNoOutput decides again.
     */
    @Override
    protected void loadData(Context context, String searchTerm, boolean reset, boolean showCart) {
        isLoading=true;
        if(reset)
            currentPage=1;
        this.searchTerm=searchTerm;
        tvNoOutput.setVisibility(View.GONE);
        ((SearchProductListPresenter) userActionListener).loadProducts(context, searchTerm, currentPage, reset,showCart);
    }

    @Override
    protected void showCartData(int itemCount, float cartTotal) {
        // Concatenating with "" turns the count into a String, because TextView.setText(int) would
        // treat the number as a resource id.
        tvCartItemCount.setText(itemCount+"");
        tvCartTotalAmount.setText(StringUtil.currencyFormatter(cartTotal));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Nothing is inflated here, so the menu must already hold action_search.
        final MenuItem menuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        ((SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text)).setTextColor(Color.WHITE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Clears the old results before a fresh search, so that stale items are not merged
                // with page 1 of the new query.
                if (currentProductPojo != null) {
                    currentProductPojo.getData().clear();
                }
                loadData(baseActivity, query, true, false);
                searchView.clearFocus();
                return true;
            }


            @Override
            public boolean onQueryTextChange(String newText) {
                // Every non-empty change starts a reset search: typing "r" then "ri" sends two
                // page-1 loads. Clearing the text returns false and loads nothing; the close
                // button and refresh reload the full list.
                if (newText.length() > 0) {
                    if (currentProductPojo != null) {
                        currentProductPojo.getData().clear();
                    }
                    productRecyclerAdapter=null;
                    loadData(baseActivity, newText, true, false);
                    return true;
                }

                return false;
            }
        });
        ImageView searchCloseButton = searchView.findViewById(R.id.search_close_btn);
        searchCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text loads nothing through the change listener, so the next line
                // reloads with a null term.
                searchView.setQuery(null, false);
                loadData(baseActivity, null, true, false);
            }
        });
        // Expands the search field as soon as the screen opens.
        menuItem.expandActionView();

        // The collapse listener is attached only after this block, so collapsing here for a banner
        // entry does not pop the back stack.
        if(isFromBanner) {
            if(titleFromBanner !=null)
                ((BaseActivity) Objects.requireNonNull(getActivity())).setTitle(titleFromBanner);
            loadData(baseActivity, searchTerm, true, false);
            menuItem.collapseActionView();
        } else {
            // Putting back the term saved by goToProductDes fires the change listener, which
            // reloads the results when the term is not empty.
            searchView.setQuery(BaseActivity.SEARCH_TERM, false);
        }

        menuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // In normal search mode, collapsing the search field leaves the screen; banner
                // entries stay.
                if(!isFromBanner)
                    getFragmentManager().popBackStack();
                return true;
            }
        });
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void goToProductDes(Datum datum, int quantity) {
        if(baseActivity!=null) {
            // Saves the current query so that the search is put back when the user returns from
            // product details.
            BaseActivity.SEARCH_TERM=searchView.getQuery().toString();
            // 12 is the product details fragment key
            BaseFragment baseFragment = FragmentUtils.getFragment(FragmentUtils.PRODUCT_DETAIL_FRAGMENT, null);
            ((ProductDetailsFragment) baseFragment).setDatum(datum);
            baseActivity.addFragment(this, baseFragment, baseActivity.getString(R.string.product_details_fragment));

        }
    }


    @Override
    public void showInappNotification(String message) {
        inappNotificationlayout.setVisibility(View.VISIBLE);
        tvInappNotification.setText(message);
        // The handler is tied to the calling thread's looper and hides the banner 1500 ms after it
        // is shown.
        Handler handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                inappNotificationlayout.setVisibility(View.GONE);
            }
        },1500);
    }

    @Override
    public void showNoOutput() {
            // Shown when there is no result object or its list is empty. A result object whose
            // data is null leaves the text hidden.
            if (currentProductPojo == null || (currentProductPojo.getData() != null && currentProductPojo.getData().size()==0))
                tvNoOutput.setVisibility(View.VISIBLE);
        }

    @Override
    public void showAlertDialog(String message) {
            super.showAlertDialog(message);
    }

    @Override
    public void showExtendMembershipDialog(String membershipDialog, Datum datum, int pos) {
            super.showExtendMembershipDialog(membershipDialog, datum, pos);

        }

    @Override
    public void hideSwipeToRefresh() {
        // Guards against calls made before the refresh layout has been looked up.
        if(mSwipeRefreshLayout!=null)
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showHideCheckout() {
        // With a cart amount of 0, both the place-order button and the total are hidden; any other
        // amount, such as 12.5, shows both.
        if (CartRepoImpl.getInstance().getCartAmount() == 0) {
            tvPlaceOrder.setVisibility(View.GONE);
            tvCartTotalAmount.setVisibility(View.GONE);
        } else {
            tvPlaceOrder.setVisibility(View.VISIBLE);
            tvCartTotalAmount.setVisibility(View.VISIBLE);
        }
    }


    // 3 is the cart fragment key
    @OnClick(R.id.tv_place_order)
    public void onClickPlaceOrder(View view){
        ((BaseActivity)getActivity()).replaceFragment(FragmentUtils.getFragment(FragmentUtils.MYCART_FRAGMENT,null)
                ,getContext().getString(R.string.mycart_fragment));
    }

    /**
     * The purchase-order icon opens the same cart screen as the place-order button.
     */
    @OnClick(R.id.iv_purchase_order)
    public void onClickPurchaseOrder(View view){
        ((BaseActivity)getActivity()).replaceFragment(FragmentUtils.getFragment(FragmentUtils.MYCART_FRAGMENT,null)
                ,getContext().getString(R.string.mycart_fragment));
    }
}
