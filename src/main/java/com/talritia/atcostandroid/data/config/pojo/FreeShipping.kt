/*
 * Holds a single mutable enable flag, so data class equality compares only that flag.
 */
package com.talritia.atcostandroid.data.config.pojo

data class FreeShipping(

    var enable: Boolean

)
