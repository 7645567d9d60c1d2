/*
 * Declares nothing, so an instance holds no fields to read or write.
 */
package com.talritia.atcostandroid.data.info.pojo;

public class InstantDeliveryInfoPojo {
}
