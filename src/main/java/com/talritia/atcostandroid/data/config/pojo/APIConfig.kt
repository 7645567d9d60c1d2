/*
 * Top-level config wrapper with a success flag and the ConfigData payload; both fields are mutable
 * vars.
 */
package com.talritia.atcostandroid.data.config.pojo

data class APIConfig(

    var success: Boolean,
    var data: ConfigData

)
