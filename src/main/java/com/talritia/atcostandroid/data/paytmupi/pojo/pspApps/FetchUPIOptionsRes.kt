/*
 * Empty class body, so instances hold no properties at all.
 */
package com.talritia.atcostandroid.data.paytmupi.pojo.pspApps

class FetchUPIOptionsRes {
}
