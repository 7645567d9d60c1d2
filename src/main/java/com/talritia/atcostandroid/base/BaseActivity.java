package com.talritia.atcostandroid.base;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.talritia.atcostandroid.BuildConfig;
import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.chooseaddressguestuser.ChooseAddressGuestUserFragment;
import com.talritia.atcostandroid.data.cart.CartRepo;
import com.talritia.atcostandroid.data.cart.CartRepoImpl;
import com.talritia.atcostandroid.data.category.pojo.CategoryPojo;
import com.talritia.atcostandroid.data.category.pojo.Datum;
import com.talritia.atcostandroid.data.coupon.pojo.CouponItem;
import com.talritia.atcostandroid.data.feedback.pojo.SkipFeedbackData;
import com.talritia.atcostandroid.data.membership.MembershipRepo;
import com.talritia.atcostandroid.data.membership.pojo.Customer;
import com.talritia.atcostandroid.data.signin.SignInRepo;
import com.talritia.atcostandroid.data.signin.SignInRepoImpl;
import com.talritia.atcostandroid.dynamic_linking.Router;
import com.talritia.atcostandroid.home.HomeFragment;
import com.talritia.atcostandroid.permission.PermissionBaseActivity;
import com.talritia.atcostandroid.productlist.ProductListFragment;
import com.talritia.atcostandroid.search.SearchProductListFragment;
import com.talritia.atcostandroid.util.Constants;
import com.talritia.atcostandroid.util.FragmentUtils;
import com.talritia.atcostandroid.util.SharedPrefUtil;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: toolbar with title, category spinner and address bar, the navigation drawer,
 * the options menu and the fragment container every FragmentUtils screen is shown in.
 */
public class BaseActivity extends PermissionBaseActivity implements BaseContract.View {

    private static final int PUSH_NOTIFICATION_REQUEST_CODE = 1001;

    /**
     * Shared with the fragments, which change the navigation icon and listener on it.
     */
    public static Toolbar toolbar;
    public static ActionBarDrawerToggle toggle;
    public static DrawerLayout drawer;
    /**
     * The coupon picked on the coupon screen, read when the order is placed.
     */
    public static CouponItem selectedCoupon;
    /**
     * The query restored into the search screen's SearchView.
     */
    public static String SEARCH_TERM = "";
    /**
     * Set from the "isEnvChanged" extra before Home is created, so Home reloads its lists.
     */
    public static boolean isEnvironmentChanged;

    public boolean isComingFrom20MinuteTimer;

    // Bound by BaseActivity_ViewBinding
    TextView flavor_name;
    LinearLayout navLogin, navRegister, navOrderHistory, navEmail, navMembership, navWallet, navChangePassword, navLogout, navAddressBook;
    NavigationView navigationView;
    LinearLayout llCategories;
    TextView userName, userEmail, storeCreditBal, promoCashBal;
    LinearLayout navPromoCash;
    TextView tvMembershipBalance, buyRenewMem, tvCategories;
    AppCompatSpinner spinnerCategory;
    TextView tvTitleToolbar;
    LinearLayout navNotification, addressLayout;
    TextView addressTextView;
    LinearLayout nav_referral, refer_linear;

    private BaseContract.UserActionListener basePresenter;
    private SignInRepo signInRepo;
    private CategoryPojo categoryPojo;
    private int oldSpinnerSelection;
    // Rows added to llCategories by prepareListData, so only they are removed on a refresh.
    private List<View> categoryRows = new ArrayList<>();
    private AlertDialog membershipRenewDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        ButterKnife.bind(this);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title is shown in tv_title_toolbar instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        drawer = findViewById(R.id.drawer_layout);
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        flavor_name.setText(BuildConfig.FLAVOR);
        nav_referral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToReferral();
            }
        });
        setupSpinnerCategory();

        signInRepo = new SignInRepoImpl();
        basePresenter = new BasePresenter(this);

        isEnvironmentChanged = getIntent().getBooleanExtra(Constants.EnvConstant.IS_ENV_CHANGED, false);
        // Back from a finished order the local cart must be empty.
        if (getIntent().getBooleanExtra("from_finish_fragment", false)) {
            basePresenter.cartExpired(this);
        }

        if (savedInstanceState == null) {
            // Home is the root screen and has no back stack entry, so back from Home leaves.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_container, FragmentUtils.getFragment(FragmentUtils.HOME_FRAGMENT, null))
                    .commit();
            Bundle dynamicLinkBundle = getIntent().getBundleExtra(Router.DYNAMIC_LINK_EXTRAS);
            if (dynamicLinkBundle != null) {
                Router.routeDynamicLink(this, dynamicLinkBundle, signInRepo);
            }
        }

        basePresenter.checkLogin();
        basePresenter.getBalance();
        basePresenter.getAppInfo(BuildConfig.VERSION_NAME);
        basePresenter.getFcmChannels();
        basePresenter.getOrderRating();
    }

    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        boolean isLoggedIn = signInRepo.areUserCredentialsPresent();
        // Screens change these again in their own onCreateOptionsMenu, which runs after this.
        menu.findItem(R.id.menu_home).setVisible(false);
        menu.findItem(R.id.login).setVisible(!isLoggedIn);
        menu.findItem(R.id.setting).setVisible(isLoggedIn);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                // The product list filters its own category in the expanded search view.
                if (getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof ProductListFragment) {
                    break;
                }
                goToSearch("", false);
                return true;
            case R.id.menu_home:
                goToHome();
                return true;
            case R.id.login:
                goToLogin();
                return true;
            case R.id.setting:
                replaceFragment(FragmentUtils.getFragment(FragmentUtils.SETTINGS_FRAGMENT, null), getString(R.string.setting));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // ---------------------------------------------------------------- fragment stack

    /**
     * Replaces the screen in main_container and adds it to the back stack. Nothing happens when
     * a fragment with the same non-empty tag is already visible.
     */
    public void replaceFragment(BaseFragment fragment, String tag) {
        FragmentManager manager = getSupportFragmentManager();
        if (!TextUtils.isEmpty(tag)) {
            Fragment target = manager.findFragmentByTag(tag);
            if (target != null && target.isVisible()) {
                return;
            }
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.replace(R.id.main_container, fragment, tag);
        ft.addToBackStack(tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * Hides current and adds next on top of it, so back shows current again as it was.
     */
    public void addFragment(BaseFragment current, BaseFragment next, String tag) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.hide(current);
        ft.add(R.id.main_container, next, tag);
        ft.addToBackStack(tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * As addFragment, with current as next's target, so next can hand its result to
     * current.onActivityResult(requestCode, ...).
     */
    public void addFragment(BaseFragment current, BaseFragment next, String tag, int requestCode) {
        next.setTargetFragment(current, requestCode);
        addFragment(current, next, tag);
    }

    /**
     * The screen on top is popped, so the previous one shows again. Any other fragment is only
     * removed.
     */
    public void removeFragment(BaseFragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.findFragmentById(R.id.main_container) == fragment && manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Pops every back stack entry, leaving the root Home screen.
     */
    public void cleanFragmentStack() {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    // ---------------------------------------------------------------- toolbar

    public void setTitle(String title) {
        tvTitleToolbar.setText(title);
        // Only the product list shows the spinner; it makes it visible again after its title.
        spinnerCategory.setVisibility(View.GONE);
    }

    /**
     * Puts back the drawer icon and a drawer-opening click on the shared toolbar. Screens that put
     * their own back arrow there call this when their view is destroyed.
     */
    public static void restoreDrawerToggle() {
        toggle.syncState();
        toolbar.setNavigationOnClickListener(v -> drawer.openDrawer(GravityCompat.START));
    }

    public AppCompatSpinner getSpinnerCategory() {
        return spinnerCategory;
    }

    public void setCategoryPojoList(CategoryPojo categoryPojo) {
        this.categoryPojo = categoryPojo;
        handleNotificationIntent();
    }

    /**
     * The category names, index-aligned with CategoryPojo.getData(). Null before categories are
     * loaded.
     */
    public List<String> getCategories() {
        if (categoryPojo == null || categoryPojo.getData() == null) {
            return null;
        }
        List<String> categories = new ArrayList<>();
        for (Datum datum : categoryPojo.getData()) {
            categories.add(Html.fromHtml(datum.getName()).toString());
        }
        return categories;
    }

    /**
     * Records the spinner position of the category on screen, so selecting it in the spinner
     * does not open it again.
     */
    public void setOldSpinnerSelection(int position) {
        oldSpinnerSelection = position;
    }

    private void setupSpinnerCategory() {
        spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != oldSpinnerSelection) {
                    openProductList(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Opens the product list of the category at position in CategoryPojo.getData(), with the
     * arguments HomeFragment passes.
     */
    private void openProductList(int position) {
        if (categoryPojo == null || categoryPojo.getData() == null) return;
        Datum category = categoryPojo.getData().get(position);
        int categoryId = Integer.parseInt(category.getCategoryId());
        setOldSpinnerSelection(position);
        Bundle bundle = new Bundle();
        bundle.putInt(ProductListFragment.INTENT_CATEGORY_ID, categoryId);
        bundle.putInt(ProductListFragment.INTENT_CATEGORY_POSITION, position);
        bundle.putBoolean(ProductListFragment.INTENT_IS_FROM_BANNER, false);
        bundle.putString(ProductListFragment.INTENT_CONFIG, null);
        bundle.putString(ProductListFragment.INTENT_NAME, category.getName());
        replaceFragment(FragmentUtils.getFragment(FragmentUtils.PRODUCT_LIST_FRAGMENT, bundle),
                getString(R.string.product_list_fragment) + categoryId);
    }

    /**
     * Fills the drawer's category list, one row per category; a row opens that category.
     */
    public void prepareListData() {
        for (View row : categoryRows) {
            llCategories.removeView(row);
        }
        categoryRows.clear();
        if (categoryPojo == null || categoryPojo.getData() == null) return;
        for (int i = 0; i < categoryPojo.getData().size(); i++) {
            final int position = i;
            View row = getLayoutInflater().inflate(R.layout.item_category_expandable_list, llCategories, false);
            TextView label = row.findViewById(R.id.lblListItem);
            label.setText(Html.fromHtml(categoryPojo.getData().get(i).getName()));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeDrawer();
                    openProductList(position);
                }
            });
            llCategories.addView(row);
            categoryRows.add(row);
        }
    }

    /**
     * Opens the search screen. A banner search lists the term's results under the term as title;
     * otherwise the term is put into the search box.
     */
    public void goToSearch(String term, boolean isFromBanner) {
        Bundle bundle = new Bundle();
        bundle.putString("search", term);
        bundle.putBoolean(SearchProductListFragment.IS_FROM_BANNER, isFromBanner);
        if (!isFromBanner) {
            SEARCH_TERM = term;
        }
        replaceFragment(FragmentUtils.getFragment(FragmentUtils.SEARCH_FRAGMENT, bundle), "Search");
    }

    // ---------------------------------------------------------------- address bar

    @Override
    public void showAddress() {
        SharedPreferences preferences = SharedPrefUtil.getInstance(this).getSharedPrefObj();
        String address = preferences.getString(Constants.SharedPrefConsts.FULL_ADDRESS, "");
        if (TextUtils.isEmpty(address)) {
            address = preferences.getString(Constants.SharedPrefConsts.AREA_NAME, "");
        }
        if (TextUtils.isEmpty(address)) {
            address = "Select your area";
        }
        addressTextView.setText(address);
        addressLayout.setVisibility(View.VISIBLE);
    }

    void selectAddress(View view) {
        if (signInRepo.areUserCredentialsPresent()) {
            goToAddressBook();
        } else {
            selectAddressGuestUser();
        }
    }

    @Override
    public void selectAddressGuestUser() {
        new ChooseAddressGuestUserFragment().show(getSupportFragmentManager(), "choose_address_guest_user");
    }

    // ---------------------------------------------------------------- drawer

    @Override
    public void setDrawerLocked(boolean isLocked) {
        drawer.setDrawerLockMode(isLocked ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void closeDrawer() {
        drawer.closeDrawer(GravityCompat.START);
    }

    /**
     * Shows the signed-in or the guest entries of the drawer and refreshes the menu, the side
     * menu data and the address bar.
     */
    @Override
    public void updateSideNav(boolean isLoggedIn) {
        int userVisibility = isLoggedIn ? View.VISIBLE : View.GONE;
        int guestVisibility = isLoggedIn ? View.GONE : View.VISIBLE;
        navLogin.setVisibility(guestVisibility);
        navRegister.setVisibility(guestVisibility);
        navOrderHistory.setVisibility(userVisibility);
        navEmail.setVisibility(userVisibility);
        navMembership.setVisibility(userVisibility);
        navWallet.setVisibility(userVisibility);
        navPromoCash.setVisibility(userVisibility);
        navChangePassword.setVisibility(userVisibility);
        navLogout.setVisibility(userVisibility);
        navAddressBook.setVisibility(userVisibility);
        nav_referral.setVisibility(userVisibility);
        refer_linear.setVisibility(userVisibility);
        if (isLoggedIn) {
            basePresenter.loadSideMenuData();
        } else {
            userName.setText("");
            userEmail.setText("");
        }
        showAddress();
        invalidateOptionsMenu();
    }

    @Override
    public void populateSideMenu(String userName, String emailId, String balance, String promoCashBalance, String membershipValue, String isAffiliateMember) {
        this.userName.setText(userName);
        userEmail.setText(emailId);
        storeCreditBal.setText(balance);
        promoCashBal.setText(getPromoCashText(promoCashBalance));
        // membershipValue is "Buy", "Renew" or empty; isAffiliateMember is the days-left text.
        buyRenewMem.setText(membershipValue);
        tvMembershipBalance.setText(isAffiliateMember);
    }

    @Override
    public void showBalance(String userBalance, String promoCash) {
        storeCreditBal.setText(userBalance);
        promoCashBal.setText(getPromoCashText(promoCash));
    }

    /**
     * Shows the balances of the membership data the repo holds, cut to two decimals as the
     * presenter does. A null repo (membership call failed) leaves them unchanged.
     */
    public void updateStoreCredit(MembershipRepo membershipRepo) {
        if (membershipRepo == null || membershipRepo.getMembershipData() == null) return;
        Customer customer = membershipRepo.getMembershipData().getData().getCustomer();
        String balance = customer.getTransactionBalance();
        String storeCredit;
        if (!TextUtils.isEmpty(balance)) {
            String padded = (balance.contains(".") ? balance : balance + ".") + "00";
            storeCredit = "Store Credit \u20B9 " + padded.substring(0, padded.indexOf(".") + 3);
        }
        else storeCredit = "Store Credit \u20B9 0.00";
        showBalance(storeCredit, customer.getPromoBalance());
    }

    private String getPromoCashText(String promoCash) {
        if (TextUtils.isEmpty(promoCash)) return "Promo Cash \u20B9 0.00";
        return "Promo Cash \u20B9 " + promoCash;
    }

    @Override
    public void updateCartView() {
        CartRepo cartRepo = CartRepoImpl.getInstance();
        cartRepo.getCart(this);
        cartRepo.updateCountTotal(this);
        // The cart count and total are shown on Home.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_container);
        if (fragment instanceof HomeFragment && fragment.getView() != null) {
            ((HomeFragment) fragment).updateCartView();
        }
    }

    // ---------------------------------------------------------------- drawer entries

    void goToLogin() {
        closeDrawer();
        replaceFragment(FragmentUtils.getFragment(FragmentUtils.LOGIN_FRAGMENT, null), getString(R.string.login_fragment));
    }

    void goToRegister() {
        closeDrawer();
        replaceFragment(FragmentUtils.getFragment(FragmentUtils.REGISTER_FRAGMENT, null), getString(R.string.register));
    }

    @Override
    public void goToOrderHistory() {
        closeDrawer();
        replaceFragment(FragmentUtils.getFragment(FragmentUtils.ORDER_HISTORY_LIST_FRAGMENT, null), "Order History List");
    }

    /**
     * Refreshes the membership line of the drawer; within the renewal period this also shows the
     * renew dialog.
     */
    void goToMemberShip() {
        closeDrawer();
        basePresenter.checkMembershipApi();
    }

    void goToWalletTransaction() {
        closeDrawer();
        Bundle bundle = new Bundle();
        bundle.putString("transactions", "wallet");
        replaceFragment(FragmentUtils.getFragment(FragmentUtils.TRANSACTION_FRAGMENT, bundle), getString(R.string.wallet_transaction_fragment));
    }

    void goToPromoCashTransaction() {
        closeDrawer();
        Bundle bundle = new Bundle();
        bundle.putString("transactions", "promo_cash");
        replaceFragment(FragmentUtils.getFragment(FragmentUtils.TRANSACTION_FRAGMENT, bundle), "Promo Cash Transaction");
    }

    @Override
    public void goToChangePassword() {
        closeDrawer();
        replaceFragment(FragmentUtils.getFragment(FragmentUtils.CHANGE_PASSWORD_FRAGMENT, null), getString(R.string.change_password));
    }

    /**
     * Asks for confirmation, then logs out through the presenter and goes home.
     */
    @Override
    public void logout() {
        closeDrawer();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.logout);
        builder.setMessage(R.string.logout_msg);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.yes, (dialog, id) -> {
            dialog.dismiss();
            basePresenter.logout(BaseActivity.this, true);
            goToHome();
        });
        builder.setNegativeButton(R.string.no, (dialog, id) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Logout asked for from the account update screen, which then opens sign-in itself.
     */
    public void logoutFromAccountUpdate() {
        basePresenter.logout(this, false);
    }

    void goToAddressBook() {
        closeDrawer();
        replaceFragment(FragmentUtils.getFragment(FragmentUtils.CHOOSE_ADDRESS_FRAGMENT, null), "Address Book");
    }

    void goToNotification() {
        closeDrawer();
        replaceFragment(FragmentUtils.getFragment(FragmentUtils.NOTIFICATION_FRAGMENT, null), "Notification");
    }

    void goToReferral() {
        closeDrawer();
        replaceFragment(FragmentUtils.getFragment(FragmentUtils.REFERRAL_FRAGMENT, null), "Referral");
    }

    /**
     * Home is the root screen with no back stack entry, so emptying the back stack shows it.
     */
    @Override
    public void goToHome() {
        closeDrawer();
        cleanFragmentStack();
    }

    @Override
    public void goToCart() {
        closeDrawer();
        replaceFragment(FragmentUtils.getFragment(FragmentUtils.MYCART_FRAGMENT, null), getString(R.string.mycart_fragment));
    }

    @Override
    public void goToContactUs() {
        closeDrawer();
        replaceFragment(FragmentUtils.getFragment(FragmentUtils.CONTACT_FRAGMENT, null), "Contact Us");
    }

    // ---------------------------------------------------------------- notifications and dialogs

    /**
     * Opens the screen a push notification names, once. "type" is the FragmentUtils id; the
     * screen gets the notification's values, with "data" also stored under the name given in
     * "key" (as an int when "data_type" is "int"). A category's list opens as from the spinner, at
     * its position, so a product-list push waits for the categories (setCategoryPojoList).
     */
    public void handleNotificationIntent() {
        Bundle notificationBundle = getIntent().getBundleExtra(Constants.AppConstant.NOTIFICATION_BUNDLE);
        if (notificationBundle == null || !notificationBundle.getBoolean(Constants.SharedPrefConsts.NOTIFICATION)) return;
        String type = notificationBundle.getString(Constants.SharedPrefConsts.NOTIFICATION_PAYLOAD_TYPE);
        boolean productList = String.valueOf(FragmentUtils.PRODUCT_LIST_FRAGMENT).equals(type);
        if (productList && (categoryPojo == null || categoryPojo.getData() == null)) return;
        getIntent().removeExtra(Constants.AppConstant.NOTIFICATION_BUNDLE);
        if (TextUtils.isEmpty(type) || !TextUtils.isDigitsOnly(type)) return;
        Bundle bundle = new Bundle(notificationBundle);
        String key = notificationBundle.getString(Constants.SharedPrefConsts.NOTIFICATION_PAYLOAD_DATA);
        String data = notificationBundle.getString(Constants.SharedPrefConsts.DATA);
        String dataType = notificationBundle.getString(Constants.SharedPrefConsts.DATA_TYPE);
        if (!TextUtils.isEmpty(key)) {
            if ("int".equalsIgnoreCase(dataType) && !TextUtils.isEmpty(data) && TextUtils.isDigitsOnly(data)) {
                bundle.putInt(key, Integer.parseInt(data));
            } else {
                bundle.putString(key, data);
            }
        }
        for (int i = 0; productList && i < categoryPojo.getData().size(); i++) {
            if (categoryPojo.getData().get(i).getCategoryId().equals(data)) {
                openProductList(i);
                return;
            }
        }
        BaseFragment fragment = FragmentUtils.getFragment(Integer.parseInt(type), bundle);
        if (fragment != null) {
            replaceFragment(fragment, null);
        }
    }

    /**
     * Asks for the notification permission on API 33 and later.
     */
    public void askPushNotificationPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.POST_NOTIFICATIONS}, PUSH_NOTIFICATION_REQUEST_CODE);
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showAlertDialog(String msg) {
        if (isFinishing()) return;
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, id) -> dialog.dismiss())
                .show();
    }

    @Override
    public void showMembershipRenewDialog() {
        // Side menu refreshes may ask again while the dialog is still open.
        if (isFinishing() || (membershipRenewDialog != null && membershipRenewDialog.isShowing())) return;
        membershipRenewDialog = new AlertDialog.Builder(this)
                .setMessage("Your membership is about to expire. Please renew it to keep your membership benefits.")
                .setPositiveButton(R.string.ok, (dialog, id) -> dialog.dismiss())
                .create();
        membershipRenewDialog.show();
    }

    /**
     * Update opens the store page. A compulsory update cannot be dismissed and closes the app
     * once the store is opened.
     */
    @Override
    public void showAppUpdateDialog(String message, boolean isCompulsory) {
        if (isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setCancelable(!isCompulsory);
        builder.setPositiveButton(R.string.update, (dialog, id) -> {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(BaseActivity.this, "Unable to find market app", Toast.LENGTH_LONG).show();
            }
            if (isCompulsory) finish();
        });
        if (!isCompulsory) {
            builder.setNegativeButton(R.string.remind_later, (dialog, id) -> dialog.dismiss());
        }
        builder.show();
    }

    /**
     * Rate now opens the feedback screen for the order. Skip tells the server; otherwise the user
     * is asked again later.
     */
    @Override
    public void showRatingDialog(String orderId, boolean showSkip) {
        if (isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("How was your order #" + orderId + "? Please rate it.");
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.rate_now, (dialog, id) -> {
            dialog.dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("order_id", orderId);
            replaceFragment(FragmentUtils.getFragment(FragmentUtils.FEEDBACK_FRAGMENT, bundle), getString(R.string.feedback_fragment));
        });
        if (showSkip) {
            builder.setNegativeButton("Skip", (dialog, id) -> {
                dialog.dismiss();
                basePresenter.skipOrderRating(new SkipFeedbackData(orderId));
            });
        } else {
            builder.setNegativeButton(R.string.remind_later, (dialog, id) -> dialog.dismiss());
        }
        builder.show();
    }
}
