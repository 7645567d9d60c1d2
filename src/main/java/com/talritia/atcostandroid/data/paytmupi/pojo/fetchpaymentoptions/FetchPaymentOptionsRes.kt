/*
 * Declares FetchPaymentOptionsRes, a class with no fields or methods.
 */
package com.talritia.atcostandroid.data.paytmupi.pojo.fetchpaymentoptions

class FetchPaymentOptionsRes {
}
