/*
 * Holds the banner type strings that HomeFragment.gotoBannerScreen switches on, plus three config
 * value names.
 */
package com.talritia.atcostandroid.home;

public interface BannerType {

    String PRODUCT = "PRODUCT";
    String CATEGORY= "CATEGORY";
    String ORDER = "ORDER";
    String LINK = "LINK";
    String CONFIG = "CONFIG";

    String CONFIG_FEATURED = "featured";
    String CONFIG_LATEST = "latest";
    String CONFIG_BESTSELLER = "bestsellers";


}
