/*
 * Declares an empty public class with no fields and no methods of its own.
 */
package com.talritia.atcostandroid.data.paytm.pojo;

public class PaytmStatusPojo {
}
