/*
 * Supplies the fragment's ViewPager with one child product page per category entry, in list order.
 * Each page is built through FragmentUtils with arguments holding the entry's numeric id and the
 * shared config, and each page title is the entry's name.
 */
package com.talritia.atcostandroid.productlist;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talritia.atcostandroid.data.category.pojo.Datum;
import com.talritia.atcostandroid.util.FragmentUtils;

import java.util.List;

public class ProductListPagerAdapter extends FragmentStatePagerAdapter {

    private List<Datum> subCategoriesList;
    String config;
    /**
     * The list is stored as passed, so the page count follows its current size.
     */
    ProductListPagerAdapter(FragmentManager fm, List<Datum> categoriesList, String config) {
        super(fm);
        this.subCategoriesList = categoriesList;
        this.config=config;
    }

    @Override
    public Fragment getItem(int position) {

        Bundle args=new Bundle();
        // The entry's id must be a decimal string: "42" gives 42, while a non-numeric id throws
        // NumberFormatException.
        args.putInt(ProductListFragment.INTENT_CATEGORY_ID,Integer.parseInt(subCategoriesList.get(position).getCategoryId()));
        args.putString(ProductListFragment.INTENT_CONFIG,config);
        return FragmentUtils.getFragment(FragmentUtils.PRODUCT_LIST_CHILD_FRAGMENT,args);
    }

    @Override
    public int getCount() {
        return subCategoriesList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return subCategoriesList.get(position).getName();

    }
}
