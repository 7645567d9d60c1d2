/*
 * Shows the home screen: a two-column grid of banners and categories, and a cart summary bar with
 * a link to the cart. onCreateView creates a HomePresenter, and the presenter calls back into the
 * View methods here. showBannerCategory keeps only active banners, sizes them at half the display
 * width and attaches a HomeAdapter whose taps go back to the presenter. Taps end in
 * gotoBannerScreen or gotoItemListScreen, which open a product list, a search or a web view
 * through the hosting BaseActivity.
 */
package com.talritia.atcostandroid.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.base.BaseFragment;
import com.talritia.atcostandroid.data.cart.CartRepo;
import com.talritia.atcostandroid.data.cart.CartRepoImpl;
import com.talritia.atcostandroid.data.category.pojo.CategoryPojo;
import com.talritia.atcostandroid.data.category.pojo.Datum;
import com.talritia.atcostandroid.data.home.Banner;
import com.talritia.atcostandroid.data.home.BannerPojo;
import com.talritia.atcostandroid.data.signin.SignInRepo;
import com.talritia.atcostandroid.data.signin.SignInRepoImpl;
import com.talritia.atcostandroid.home.adapter.HomeAdapter;
import com.talritia.atcostandroid.home.adapter.HomeAdapterListener;
import com.talritia.atcostandroid.util.FragmentUtils;
import com.talritia.atcostandroid.util.ImageLoader;
import com.talritia.atcostandroid.util.StringUtil;
import com.thefinestartist.finestwebview.FinestWebView;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment implements HomeContract.View {

    /**
     * Looked up in onCreateView; showBannerCategory replaces its layout manager and adapter on
     * every call.
     */
    RecyclerView gridHome;
    private HomeGridAdapter homeGridAdapter;

    private SignInRepo signInRepo;
    /**
     * Created in onCreateView; swipe refreshes and adapter taps are forwarded to it.
     */
    private HomeContract.UserActionListener userActionListener;

    /**
     * These three views are filled in by ButterKnife.bind in onCreateView and set back to null by
     * the binding's unbind; updateCartView writes to all of them.
     */
    @BindView(R.id.tv_cart_item_count)
    TextView tvCartItemCount;

    @BindView(R.id.tv_cart_total_amount)
    TextView tvCartTotalAmount;

    @BindView(R.id.tv_place_order)
    TextView tvPlaceOrder;
    ProgressBar progressBar;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private final int CHANGE_ADDRESS = 100;
    int retry = 1;

    public static HomeFragment newInstance(int index, String title) {
        HomeFragment fragment = new HomeFragment();

        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.content_home, container, false);
        // Binding has to come before updateCartView, which writes to the bound cart views.
        ButterKnife.bind(this, root);

        gridHome = root.findViewById(R.id.home_grid);
        progressBar = root.findViewById(R.id.progress_bar1);
        // The presenter must exist before loadCategories, because a cache hit calls
        // showBannerCategory straight away, while still inside onCreateView.
        userActionListener = new HomePresenter(this);

        // After an environment change the load acts like a refresh with a progress bar and skips
        // the presenter's cache. Otherwise cached data is shown if there is any. The presenter
        // clears the flag through resetEnvChangeFlag once categories arrive.
        if(BaseActivity.isEnvironmentChanged) userActionListener.loadCategories(true,true);
        else userActionListener.loadCategories(false,false);


        setHasOptionsMenu(true);
        updateCartView();
        hideTouchKeyPad(root);

         ((BaseActivity) getActivity()).setTitle("Home");
        mSwipeRefreshLayout = root.findViewById(R.id.refresh_home);
        // Must run after mSwipeRefreshLayout is assigned, since the setup dereferences it.
        setRefersUiLayout();

            // baseActivity comes from BaseFragment. When it is present, any pending notification
            // intent is handled and the address is shown.
            if (baseActivity != null) {


                baseActivity.handleNotificationIntent();

                baseActivity.showAddress();
            }

            signInRepo = new SignInRepoImpl();
            return root;
        }

        /**
         * Starts with the spinner off. A swipe asks the presenter for a refresh without the
         * separate progress bar, skipping its cache. showBannerCategory or hideSwipeRefreshLayout
         * stops the spinner again.
         */
        private void setRefersUiLayout() {
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        mSwipeRefreshLayout.setRefreshing(true);
                        userActionListener.loadCategories(true,false);
                    }
                }
        );
    }

    /**
     * The place-order text and the purchase-order icon both open the cart screen in the same way.
     */
    @OnClick(R.id.tv_place_order)
    public void onClickPlaceOrder(View view){

        ((BaseActivity)getActivity()).replaceFragment(
                FragmentUtils.getFragment(FragmentUtils.MYCART_FRAGMENT,null),
                getContext().getString(R.string.mycart_fragment));

    }

    @OnClick(R.id.iv_purchase_order)
    public void onClickPurchaseOrder(View view){

        ((BaseActivity)getActivity()).replaceFragment(
                FragmentUtils.getFragment(FragmentUtils.MYCART_FRAGMENT,null),
                getContext().getString(R.string.mycart_fragment));

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void showCategories(CategoryPojo categoryPojo) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (baseActivity != null){
            homeGridAdapter = new HomeGridAdapter(categoryPojo);
            baseActivity.setCategoryPojoList(categoryPojo);
            baseActivity.prepareListData();
        }

    }

    @Override
    public void showBannerCategory(BannerPojo bannerPojo, CategoryPojo categoryPojo) {
        // Null-checked because a cache hit calls this during onCreateView, before the refresh
        // layout has been looked up.
        if(mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (baseActivity != null){

            // bannerPojo is null after a banner failure. getBannerList then returns an empty list,
            // so the first grid cell no longer spans both columns.
            ArrayList<Banner> bannerList=getBannerList(bannerPojo);
                setGridLayoutManager(bannerList);

            homeGridAdapter = new HomeGridAdapter(categoryPojo);
            baseActivity.setCategoryPojoList(categoryPojo);
            baseActivity.prepareListData();

            // Banners fill the display width at a 2:1 ratio; for example, a display 1080 pixels
            // wide gives banners 1080 by 540.
            int width = baseActivity.getWindowManager().getDefaultDisplay().getWidth();
            int hight=width/2;

            HomeAdapter adapter=new HomeAdapter(getContext(),bannerList,categoryPojo);
            adapter.setBannerHeight(width,hight);
            // Taps go through the presenter, which calls back gotoItemListScreen or
            // gotoBannerScreen.
            adapter.setHomeAdapterListener(new HomeAdapterListener() {
                @Override
                public void clickOnCategory(Datum category, int position) {
                    userActionListener.onCategoryClick(category,position);
                }

                @Override
                public void clickOnBanner(Banner obj) {
                    userActionListener.onBannerClick(obj);

                }
            });
            // Setting a new adapter replaces the old one, so each load or refresh rebuilds the
            // whole grid.
            gridHome.setAdapter(adapter);


        }
    }

    /**
     * With at least one banner, getSpanSize(0) is 2 and every other position is 1. With no banners
     * every position is 1, so items sit two to a row. The lookup reads the size of the banners
     * list each time it is asked.
     */
    private void setGridLayoutManager(ArrayList<Banner> banners) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        final float paddingForSubView = getResources().getDimension(R.dimen.one_dp);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if(position==0)
                {
                    if(banners.size()>0) return 2;
                    else return 1;

                }else{
                    return 1;
                }



            }
        });
        gridHome.setLayoutManager(gridLayoutManager);
    }


    @Override
    public void hideSwipeRefreshLayout() {
        if(mSwipeRefreshLayout!=null)
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Reloads the cart from the CartRepoImpl singleton and recomputes the count and total before
     * showing them. With a zero total the place-order link and the amount are hidden, leaving only
     * the item count.
     */
    public void updateCartView(){
        CartRepo cartRepo = CartRepoImpl.getInstance();
        cartRepo.getCart(baseActivity);
        cartRepo.updateCountTotal(baseActivity);
        tvCartItemCount.setText("" + cartRepo.getCartCount());
        tvCartTotalAmount.setText(StringUtil.currencyFormatter(cartRepo.getCartAmount()));
        if(cartRepo.getCartAmount() == 0.0f) {
            tvPlaceOrder.setVisibility(View.GONE);
            tvCartTotalAmount.setVisibility(View.GONE);
        }else{
            tvPlaceOrder.setVisibility(View.VISIBLE);
            tvCartTotalAmount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void gotoItemListScreen(int itemId, int position) {
        openProductListFragment(itemId,position,false,null,null);
    }


    /**
     * Records position as the activity's spinner selection and passes every argument to the
     * product list in a Bundle. The fragment tag ends in itemId, so each category gets its own
     * tag, while config lists all end in -1.
     */
    private void openProductListFragment(int itemId, int position, boolean isFromBanner, String configUrl, String name) {
        if (baseActivity != null) {
            baseActivity.setOldSpinnerSelection(position);
            Bundle bundle  = new Bundle();
            bundle.putInt("intent_category_id", itemId);
            bundle.putInt("intent_category_position", position);
            bundle.putBoolean("intent_is_from_banner", isFromBanner);
            bundle.putString("intent_config_url",configUrl);
            bundle.putString("intent_name",name);
            baseActivity.replaceFragment(FragmentUtils.getFragment(FragmentUtils.PRODUCT_LIST_FRAGMENT, bundle),
                    getContext().getString(R.string.product_list_fragment) + itemId);


        }


    }

    @Override
    public void gotoBannerScreen(Banner banner) {
        // A banner with no link does nothing.
        String link= banner.getLink();
        if(TextUtils.isEmpty(link)) return;

        // ORDER and any unknown type fall through to the web view together with LINK.
        switch (banner.getBannerType()){
            case BannerType.PRODUCT:
                ((BaseActivity)getActivity()).goToSearch(link,true);

                break;
            case BannerType.CATEGORY:
                // For this type the link holds the category id; Integer.valueOf throws
                // NumberFormatException if it is not a number.
                openProductListFragment(Integer.valueOf(link), 0, true,null,banner.getName());
                break;
            case BannerType.CONFIG:
                // For CONFIG the link is passed on as the config value rather than as an id.
                openConfigProductListFragment(true, link,banner.getName());
                break;
            case BannerType.LINK:
            default:
                loadFinestWebView(banner);
                break;
        }



    }

    /**
     * Config lists carry -1 as the category id and 0 as the position, with the config string and
     * the banner name in the Bundle.
     */
    private void openConfigProductListFragment(boolean isFromBanner, String config,String name) {
        openProductListFragment(-1, 0, isFromBanner, config,name);
    }

    @Override
    public void showProgressBar(boolean show) {
        if(show) progressBar.setVisibility(View.VISIBLE);
        else progressBar.setVisibility(View.GONE);

    }

    @Override
    public void showToast(String s) {
        // Nothing is shown when the fragment has no activity.
        if (baseActivity != null){
            Toast.makeText(baseActivity, s, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu,inflater);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchItem.setVisible(true);

    }

    //Get the banner whose status is 1 else not show banner

    private ArrayList<Banner> getBannerList(BannerPojo bannerPojo) {
        // Returns an empty list rather than null when the response or its data is missing. Kept
        // banners stay in response order.
        ArrayList<Banner> bannerList=new ArrayList<Banner>();
        if(bannerPojo != null && bannerPojo.getData() != null && bannerPojo.getData().size()>0){
            for(int i=0;i<bannerPojo.getData().size();i++){
                Banner banner=(Banner) bannerPojo.getData().get(i);
                if(banner.getStatus().equalsIgnoreCase("1")){
                    bannerList.add(banner);
                }
            }
        }
        return  bannerList;
    }

    @Override
    public void resetEnvChangeFlag() {
        // Cleared after categories load, so later home screens use the presenter's cache again.
        BaseActivity.isEnvironmentChanged = false;

    }




    /**
     * Recycles row views through convertView. ivGrid and tvGrid are reassigned for each row, so
     * they only hold the row bound last.
     */
    private class HomeGridAdapter extends BaseAdapter {

        private final CategoryPojo categoryPojo;
        private ImageLoader imageLoader;
        ImageView ivGrid;
        TextView tvGrid;

        public HomeGridAdapter(CategoryPojo categoryPojo) {
            this.categoryPojo = categoryPojo;
            imageLoader = new ImageLoader();

        }

        @Override
        public int getCount() {
            return this.categoryPojo.getData().size();
        }

        @Override
        public Object getItem(int i) {
            return categoryPojo.getData().get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            if(convertView==null)
            {
                convertView = View.inflate(getActivity(), R.layout.item_home_grid,null);

            }
            ivGrid = convertView.findViewById(R.id.iv_grid_item);
            tvGrid = convertView.findViewById(R.id.tv_grid_item);
            // Names are parsed as HTML, so markup and entities in category names are rendered
            // rather than shown as raw text.
            tvGrid.setText(Html.fromHtml(categoryPojo.getData().get(i).getName()));
            imageLoader.loadImage(categoryPojo.getData().get(i).getImage(),R.drawable.placeholder,ivGrid);
            return convertView;
        }
    }



    /**
     * Opens the banner in a FinestWebView titled with its name, with the URL hidden and the title
     * not taken from the page.
     */
    private void loadFinestWebView(Banner obj) {
        String link = obj.getLink();
        FinestWebView.Builder builder= new FinestWebView.Builder(getActivity());
        builder.titleDefault(obj.getName());
        builder.titleColor(Color.WHITE);
        builder.updateTitleFromHtml(false);
        builder.titleSizeRes(R.dimen.webViewTitleSize);
        builder.showUrl(false);

        // An empty link still opens a page built by getHtmlString. Only the eight listed
        // lower-case and upper-case extensions count as images; a mixed-case name such as .Jpg
        // goes to the plain show branch.
        if(StringUtil.isEmptyString(link)){

            builder.load(StringUtil.getHtmlString(""),"text/html","UTF-8");
        }else if(link.endsWith(".jpeg")||link.endsWith(".JPEG")||link.endsWith(".PNG")||link.endsWith(".png")
                ||link.endsWith(".JPG")||link.endsWith(".jpg")||link.endsWith(".GIF")||link.endsWith(".gif")){
            // Images are wrapped in HTML so they can be zoomed
            builder.webViewSupportZoom(true);
            builder.webViewBuiltInZoomControls(true);
            builder.load(StringUtil.getHtmlString(link),"text/html","UTF-8");

            return;
        }
        else
            builder.show(link);

    }

}
