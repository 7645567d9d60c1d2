/*
 * Declares no fields, so Gson decoding into it keeps no reply data.
 */
package com.talritia.atcostandroid.data.shippingaddress.pojo;

public class ShippingMethodResponsePojo {
}
