/*
 * Receives HomeAdapter taps: a category with its data index, or the tapped banner.
 */
package com.talritia.atcostandroid.home.adapter;

import com.talritia.atcostandroid.data.category.pojo.Datum;
import com.talritia.atcostandroid.data.home.Banner;

public interface HomeAdapterListener {
    void clickOnCategory(Datum datum, int pos);

    void clickOnBanner(Banner banner);
}
