/*
 * Shows the products of one category as swipeable pages, one page per sub-category, with a cart
 * summary bar below them. onCreate reads the category id, name, position, banner flag and config
 * from the arguments. onCreateView loads the sub-categories from CategoryRepoImpl, adds a tab for
 * each one and passes the same list to ProductListPagerAdapter, which builds one child page per
 * entry. Child pages report back through the MyParentFragment methods, which update the cart
 * count, the total, checkout visibility and the free-delivery message. onResume and
 * onHiddenChanged both reapply the host activity's title and category spinner, so the host
 * activity must be a BaseActivity.
 */
package com.talritia.atcostandroid.productlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.base.BaseFragment;
import com.talritia.atcostandroid.data.cart.CartRepoImpl;
import com.talritia.atcostandroid.data.category.CategoryRepoImpl;
import com.talritia.atcostandroid.data.category.pojo.Datum;
import com.talritia.atcostandroid.data.signin.SignInRepo;
import com.talritia.atcostandroid.data.signin.SignInRepoImpl;
import com.talritia.atcostandroid.data.signin.pojo.SignInRealmPojo;
import com.talritia.atcostandroid.productlist.productListChild.ProductListChildContract;
import com.talritia.atcostandroid.util.FragmentUtils;
import com.talritia.atcostandroid.util.StringUtil;
import com.talritia.atcostandroid.util.UserUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ProductListFragment extends BaseFragment implements ProductListChildContract.MyParentFragment {

    /**
     * These argument keys are shared with ProductListPagerAdapter, which puts INTENT_CATEGORY_ID
     * and INTENT_CONFIG into each child page's arguments.
     */
    public static final String INTENT_CATEGORY_ID = "intent_category_id";
    public static final String INTENT_CATEGORY_POSITION = "intent_category_position";
    public static final String INTENT_IS_FROM_BANNER = "intent_is_from_banner";
    public static final String INTENT_CONFIG = "intent_config_url";
    public static final String INTENT_NAME = "intent_name";
    private String config;
    private int categoryId;
    private int categoryPosition;
    private boolean isFromBanner;
    private String name;
    ProductListPagerAdapter productListPagerAdapter;
    CategoryRepoImpl categoryRepo ;
    @BindView(R.id.sub_category_tab)
    TabLayout subCategoryTabLayout;
    @BindView(R.id.sub_view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_cart_item_count)
    TextView tvCartItemCount;
    @BindView(R.id.tv_cart_total_amount)
    public TextView tvCartTotalAmount;
    @BindView(R.id.tv_place_order)
    public TextView tvPlaceOrder;
    @BindView(R.id.free_delivery_message_container)
    public LinearLayout freeDeliveryMessageContainer;
    @BindView(R.id.message_tv)
    public TextView messageTv;
    /**
     * Backs both the tabs and the pager pages, in the same order. After onCreateView it holds at
     * least one entry, because of the single-category fallback.
     */
    private List<Datum> subCategoriesList;
    private SearchView searchView;

    public ProductListFragment() {
        // Required empty public constructor
    }

    /**
     * Sets only the id and name arguments. The position, banner flag and config keys stay absent.
     */
    public static ProductListFragment newInstance(int categoryId,String categoryName) {
        ProductListFragment fragment = new ProductListFragment();
        Bundle args = new Bundle();
        args.putInt(INTENT_CATEGORY_ID, categoryId);
        args.putString(INTENT_NAME, categoryName);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes arguments were set, as newInstance does.
        Bundle args = getArguments();
        categoryId = args.getInt(INTENT_CATEGORY_ID);
        // Absent keys read as defaults: categoryPosition becomes 0, isFromBanner becomes false and
        // config becomes null.
        categoryPosition = args.getInt(INTENT_CATEGORY_POSITION);
        isFromBanner = args.getBoolean(INTENT_IS_FROM_BANNER);
        config = args.getString(INTENT_CONFIG);
        name = args.getString(INTENT_NAME);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_product_list, container, false);
        ButterKnife.bind(this, view);
        categoryRepo = new CategoryRepoImpl();
        // A null or empty result is handled the same way, by the fallback branch below.
        subCategoriesList = categoryRepo.getSubCategories(categoryId);
        if (subCategoriesList != null && !subCategoriesList.isEmpty()) {
            subCategoryTabLayout.setVisibility(View.VISIBLE);
            addSubTabs(subCategoriesList);
            setupTabListner();
        } else {
            // No sub categories: show the category itself as the only page
            subCategoriesList = new ArrayList<>();
            // With a single page a tab strip adds nothing, so it is hidden, but the tab is still
            // added.
            subCategoryTabLayout.setVisibility(View.GONE);
            Datum category = new Datum();
            // The id is stored as a string, so 42 becomes "42". The pager adapter parses it back
            // to 42 when it builds the page.
            category.setCategoryId(""+categoryId);
            category.setName(name);
            subCategoriesList.add(category);
            addSubTabs(subCategoriesList);

        }
        container.removeAllViews();
        return view;
    }


    private void setupTabListner() {
        subCategoryTabLayout.setOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Adds one tab per entry, titled with its name, then installs a new adapter over the same
     * list, so tab i and page i name the same category.
     */
    private void addSubTabs(List<Datum> categories) {

        for (Datum category : categories) {
            subCategoryTabLayout.addTab(subCategoryTabLayout.newTab().setText(category.getName()));
        }

        // The child fragment manager makes each page belong to this fragment rather than to the
        // activity.
        productListPagerAdapter=new ProductListPagerAdapter(getChildFragmentManager(),
                categories,config)  ;
        viewPager.setAdapter(productListPagerAdapter);
    }

    @Override
    public void onResume() {
        Timber.d("OnResume");
        super.onResume();
        // The title and spinner belong to the shared activity and may have been changed by another
        // screen, so they are reapplied each time this fragment resumes.
        resetActionBar();
    }

    private void resetActionBar() {
        setHasOptionsMenu(true);
        ((BaseActivity) getActivity()).setTitle("ProductList");
        // The spinner adapter is rebuilt only when the activity has a category list; otherwise it
        // keeps its current adapter.
        if (((BaseActivity) getActivity()).getCategories() != null)
            ((BaseActivity) getActivity()).getSpinnerCategory().setAdapter(new ArrayAdapter(getActivity(), R.layout.item_spinner_dark, ((BaseActivity) getActivity()).getCategories()));
        // When opened from a banner, the category name becomes the title and the spinner is
        // hidden. Otherwise the spinner is shown and selects categoryPosition, which is 0 when the
        // argument was never set.
        if (isFromBanner){
            ((BaseActivity) getActivity()).getSpinnerCategory().setVisibility(View.GONE);
            ((BaseActivity) getActivity()).setTitle(name);
        }else {
            ((BaseActivity) getActivity()).getSpinnerCategory().setVisibility(View.VISIBLE);
            ((BaseActivity) getActivity()).getSpinnerCategory().setSelection(categoryPosition);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment calls this method but not onResume, so the action bar is
        // reapplied here as well.
        resetActionBar();
    }

    @Override
    public void showAlertDialog(String message) {
        super.showAlertDialog(message);
    }

    /**
     * The purchase-order icon and the place-order text both open the same cart fragment.
     */
    @OnClick(R.id.iv_purchase_order)
    public void onClickPurchaseOrder(View view) {
        ((BaseActivity) getActivity()).replaceFragment(FragmentUtils.getFragment(FragmentUtils.MYCART_FRAGMENT, null), getContext().getString(R.string.mycart_fragment));

    }

    /**
     * Holds the last cart amount passed to showCartData. checkForMinimumFreeDelivery reads it.
     */
    private float totalBill;
    @Override
    public void showCartData(int cartCount, float cartAmount) {
        // This is assigned before the free-delivery check so the check sees the new total.
        totalBill=cartAmount;
        // The count is turned into a string because setText(int) would treat the number as a
        // resource id.
        tvCartItemCount.setText(""+cartCount);
        tvCartTotalAmount.setText(StringUtil.currencyFormatter(cartAmount));
        checkForMinimumFreeDelivery();
    }

    @Override
    public void showHideCheckoutView() {
        // The float amount is compared exactly with 0. An empty cart hides both the place-order
        // button and the total.
        if(CartRepoImpl.getInstance().getCartAmount()==0){
            tvPlaceOrder.setVisibility(View.GONE);
            tvCartTotalAmount.setVisibility(View.GONE);
        }
        else {
            tvPlaceOrder.setVisibility(View.VISIBLE);
            tvCartTotalAmount.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_place_order)
    public void onClickPlaceOrder(View view) {
        ((BaseActivity) getActivity()).replaceFragment(FragmentUtils.getFragment(FragmentUtils.MYCART_FRAGMENT, null), getContext().getString(R.string.mycart_fragment));
    }

    /**
     * Returns early unless free shipping is enabled, credentials exist, the user record is present
     * and a threshold string is set. On any early return the message container keeps its current
     * visibility and text.
     */
    private void checkForMinimumFreeDelivery(){
        if(!UserUtil.isFreeShippingEnabled(baseActivity.getApplicationContext())) return;
        SignInRepo repo=new SignInRepoImpl();
        if(!repo.areUserCredentialsPresent()) return;
        SignInRealmPojo user=repo.getUserDetails();
        if(user==null) return;
        if(StringUtil.isEmptyString(user.getFreeShippingTotal())) return;
        // Example: a threshold of "50" with totalBill 30.5 gives 19.5, which passes to the message
        // builder as "19.5". A threshold that is not a number makes parseFloat throw
        // NumberFormatException.
        float freeDeliveryAmount=Float.parseFloat(user.getFreeShippingTotal())-totalBill;
        String message="";
        // A positive gap gives the amount-remaining message. A gap of zero or less means the bill
        // has reached the threshold, so the eligible message is shown.
        if(freeDeliveryAmount>0){
            message=StringUtil.getFreeShippingMessage(user.getFreeShippingMessage(),user.getFreeEligibleMessage(),Float.toString(freeDeliveryAmount));
        }
        else {
            message= user.getFreeEligibleMessage();
        }
        freeDeliveryMessageContainer.setVisibility(View.VISIBLE);
        messageTv.setText(message);
    }
}
