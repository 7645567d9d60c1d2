/*
 * Models the dynamic-link reply as a success flag plus its link item.
 */
package com.talritia.atcostandroid.data.dynamic_link.pojo

data class DynamicLinkRes(
    val success: Boolean,
    val data: DynamicLinkItem
)
