/*
 * Drives the home screen. It loads categories and then banners through CategoryRepo and hands both
 * to the view together in showBannerCategory. Results go into the static MyAppCategory and
 * MyAppBanner fields, which every presenter instance shares, so later loads that are not refreshes
 * redraw from them without a network call. Categories must load first, because loadBanner reads
 * MyAppCategory when it shows results. fetchUpiOptions stores payment-app options in shared
 * preferences.
 */
package com.talritia.atcostandroid.home;

import android.text.TextUtils;
import android.util.Log;

import com.talritia.atcostandroid.data.category.CategoryRepo;
import com.talritia.atcostandroid.data.category.CategoryRepoImpl;
import com.talritia.atcostandroid.data.category.pojo.CategoryPojo;
import com.talritia.atcostandroid.data.category.pojo.Datum;
import com.talritia.atcostandroid.data.home.Banner;
import com.talritia.atcostandroid.data.home.BannerPojo;
import com.talritia.atcostandroid.data.paytmupi.PaytmUpiRepo;
import com.talritia.atcostandroid.data.paytmupi.PaytmUpiRepoImpl;
import com.talritia.atcostandroid.data.paytmupi.pojo.pspApps.FetchUPIOptionsReq;
import com.talritia.atcostandroid.data.paytmupi.pojo.pspApps.FetchUPIOptionsRes;
import com.talritia.atcostandroid.util.SharedPrefUtil;

public class HomePresenter implements HomeContract.UserActionListener{

    HomeContract.View homeView;
    CategoryRepo categoryRepo = new CategoryRepoImpl();
    /**
     * Static cache, written only after non-null loads; a pull-to-refresh replaces it.
     */
    public static CategoryPojo MyAppCategory;
    public static BannerPojo MyAppBanner;
    PaytmUpiRepo paytmUpiRepo = new PaytmUpiRepoImpl();

    public HomePresenter(HomeContract.View homeView) {
        this.homeView = homeView;
    }

    @Override
    public void onGridItemClick(final int position) {

        // Fetches the category list without forcing a refresh, to map the clicked position to an
        // id. A non-numeric id means the tap does nothing.
        categoryRepo.getCategoryList(false, new CategoryRepo.GetCategoryCallback() {
            @Override
            public void onCategoryLoaded(CategoryPojo categoryPojo) {
                homeView.showProgressBar(false);
                if(categoryPojo != null) {
                    if (TextUtils.isDigitsOnly(categoryPojo.getData().get(position).getCategoryId()))
                        homeView.gotoItemListScreen(Integer.parseInt(categoryPojo.getData().get(position).getCategoryId()),
                                position);
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                homeView.showProgressBar(false);
                // Messages that contain "Internet" get an alert dialog; all others get a toast.
                if(throwable.getMessage() != null && throwable.getMessage().contains("Internet"))  homeView.showAlertDialog(throwable.getMessage());
                else homeView.showToast(throwable.getMessage());

            }
        });


    }

    @Override
    public void onCategoryClick(Datum category, int position) {
        // The category id must parse as an int.
        homeView.gotoItemListScreen(Integer.parseInt(category.getCategoryId()),position);
    }

    @Override
    public void onBannerClick(Banner obj) {
        homeView.gotoBannerScreen(obj);
    }

    @Override
    public void loadCategories(final boolean fromPullToRefresh, boolean showProgressBar) {

        // A cache hit needs both parts cached and no refresh. For example, if banners failed
        // earlier, MyAppBanner stays null and categories are fetched again.
        if(!fromPullToRefresh && MyAppCategory != null&& MyAppBanner != null) {
            homeView.showBannerCategory(MyAppBanner,MyAppCategory);

            return;
        }

        if (showProgressBar) homeView.showProgressBar(true);

        categoryRepo.getCategoryList(fromPullToRefresh, new CategoryRepo.GetCategoryCallback() {


            @Override
            public void onCategoryLoaded(CategoryPojo categoryPojo) {
                // The flag is cleared on any successful callback, even when the result is null.
                homeView.resetEnvChangeFlag();
                if (categoryPojo != null) {
                    MyAppCategory = categoryPojo;
                   // Banners load only after categories, using the same refresh flag.
                   loadBanner(fromPullToRefresh);
                } else homeView.showProgressBar(false);
            }

            @Override
            public void onFailure(Throwable throwable) {
                homeView.showProgressBar(false);
                homeView.hideSwipeRefreshLayout();
                if(throwable.getMessage() != null && throwable.getMessage().contains("Internet"))  homeView.showAlertDialog(throwable.getMessage());
                else homeView.showToast(throwable.getMessage());

            }
        });

    }

    @Override
    public void loadBanner(boolean fromPullToReferesh) {

        // A cached banner response is reused unless this is a refresh; on a refresh the swipe
        // spinner takes the place of the progress bar.
        if(!fromPullToReferesh && MyAppBanner != null) {
            homeView.showBannerCategory(MyAppBanner,MyAppCategory);

            return;
        }
        if (!fromPullToReferesh)
            homeView.showProgressBar(true);

        categoryRepo.getBannerList(fromPullToReferesh, new CategoryRepo.GetBannerCallback() {

            @Override
            public void onBannerLoaded(BannerPojo bannerPojo) {
                homeView.showProgressBar(false);
                // A null response only hides the progress bar and leaves the screen as it was.
                if (bannerPojo != null) {
                    MyAppBanner = bannerPojo;
                    homeView.showBannerCategory(bannerPojo,MyAppCategory);
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                homeView.showProgressBar(false);
                // Categories are still shown after a failure, with a null banner response that the
                // fragment turns into an empty banner list.
                homeView.showBannerCategory(null,MyAppCategory);
            }
        });
    }


    @Override
    public void fetchUpiOptions() {
        FetchUPIOptionsReq req = new FetchUPIOptionsReq();
        req.setOrderId("");

        paytmUpiRepo.fetchUPIApps(new PaytmUpiRepo.FetchUPIAppsCallback() {
            @Override
            public void onSuccess(FetchUPIOptionsRes fetchUPIOptionsRes) {

                // Null responses are ignored, and failures are only logged, so the stored options
                // change only on success.
                if (fetchUPIOptionsRes == null) return;

                SharedPrefUtil sp = SharedPrefUtil.getInstance(null);
                sp.setUPIAppsFromPayTm(fetchUPIOptionsRes);

            }

            @Override
            public void onFailure(Throwable t) {
                Log.e("PaTM-UPI-Intent", String.valueOf(t.getLocalizedMessage()));
            }
        }, req);

    }


}
