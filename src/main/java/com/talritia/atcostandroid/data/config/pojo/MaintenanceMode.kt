/*
 * Enable flag with an optional message; message is nullable, so callers must null-check it.
 */
package com.talritia.atcostandroid.data.config.pojo

data class MaintenanceMode(

    var enable: Boolean,
    var message: String?
)
