/*
 * Holds the dynamic link string parsed from the response's data object.
 */
package com.talritia.atcostandroid.data.dynamic_link.pojo

data class DynamicLinkItem(
    val dynamic_link: String
)
