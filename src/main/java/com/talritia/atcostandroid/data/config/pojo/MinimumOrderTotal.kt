/*
 * Holds an on/off flag, a message and a minimum amount.
 */
package com.talritia.atcostandroid.data.config.pojo

data class MinimumOrderTotal(
    var enable: Boolean,
    var message: String,
    var min_amount: Double
)
