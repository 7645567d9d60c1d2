/*
 * Pairs the mutable Android settings with a read-only, non-null version string.
 */
package com.talritia.atcostandroid.data.config.pojo

data class ConfigData(
    var android: Android,
    val version: String
)
