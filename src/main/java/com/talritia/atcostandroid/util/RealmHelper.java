/*
 * Declares the public class RealmHelper, which has no fields or methods.
 */
package com.talritia.atcostandroid.util;

public class RealmHelper {

}
