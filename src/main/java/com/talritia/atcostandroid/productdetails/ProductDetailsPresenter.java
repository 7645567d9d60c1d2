/*
 * Empty UserActionListener that the product details fragment creates in onCreateView.
 */
package com.talritia.atcostandroid.productdetails;

public class ProductDetailsPresenter implements ProductDetailsContract.UserActionListener {
}
