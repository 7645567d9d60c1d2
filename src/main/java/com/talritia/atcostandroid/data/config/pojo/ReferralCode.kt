/*
 * Wraps a single mutable flag and nothing else.
 */
package com.talritia.atcostandroid.data.config.pojo

data class ReferralCode(
    var enable: Boolean
)
