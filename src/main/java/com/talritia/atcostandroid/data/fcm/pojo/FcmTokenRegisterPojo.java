/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.talritia.atcostandroid.data.fcm.pojo;

public class FcmTokenRegisterPojo {
}
