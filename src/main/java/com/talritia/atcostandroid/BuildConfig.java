package com.talritia.atcostandroid;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.shopapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "shopProduction";
  public static final int VERSION_CODE = 401000;
  public static final String VERSION_NAME = "4.01";
  public static final String BASE_URL = "https://www.shop.example/";
  public static final String PAYMENT_URL = "https://secure.payu.in/_payment.php/";
  public static final String MERCHANT_ID = "YOUR_MERCHANT_ID";
}
