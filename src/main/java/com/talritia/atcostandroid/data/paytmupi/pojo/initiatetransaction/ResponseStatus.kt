/*
 * Declares an enum type for this package, with no constants listed.
 */
package com.talritia.atcostandroid.data.paytmupi.pojo.initiatetransaction

enum class ResponseStatus {
}
