/*
 * Pairs the home screen's presenter with its view. UserActionListener takes clicks and load
 * requests. View holds the screen updates the presenter calls back, including showBannerCategory,
 * which delivers banners and categories in a single call. resetEnvChangeFlag lets the presenter
 * clear the environment-change flag once categories have loaded.
 */
package com.talritia.atcostandroid.home;

import com.talritia.atcostandroid.base.BaseContract;
import com.talritia.atcostandroid.data.category.pojo.CategoryPojo;
import com.talritia.atcostandroid.data.category.pojo.Datum;
import com.talritia.atcostandroid.data.home.Banner;
import com.talritia.atcostandroid.data.home.BannerPojo;

public interface HomeContract extends BaseContract {

    interface UserActionListener {

        void onGridItemClick(int position);
        void onCategoryClick(Datum datum, int position);
        void onBannerClick(Banner banner);

        /**
         * fromPullToRefresh skips cached results, and showProgressBar decides whether the first
         * request shows the progress indicator.
         */
        void loadCategories(boolean fromPullToRefresh, boolean showProgressBar);
        void loadBanner(boolean isRefresh);

        void fetchUpiOptions();


    }

    interface View{

        void showProgressBar(boolean show);

        void showToast(String s);

        void gotoItemListScreen(int itemId, int position);
        void gotoBannerScreen(Banner banner);

        void showBannerCategory(BannerPojo bannerPojo, CategoryPojo categoryPojo);

        void showCategories(CategoryPojo categoryPojo);

        void hideSwipeRefreshLayout();

        void showAlertDialog(String message);

        void resetEnvChangeFlag();

    }
}
