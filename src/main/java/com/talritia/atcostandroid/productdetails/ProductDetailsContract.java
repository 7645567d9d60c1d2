/*
 * Declares the empty View and UserActionListener roles for the product details screen.
 */
package com.talritia.atcostandroid.productdetails;

public interface ProductDetailsContract {

    interface View {

    }

    interface UserActionListener {

    }

}
