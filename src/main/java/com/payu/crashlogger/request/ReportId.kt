/*
 * Formats the given UUID, or a random one when given null, without hyphens.
 */
package com.payu.crashlogger.request

import java.util.UUID

class ReportId(uuid: UUID?) {
    private val uuid: UUID = uuid ?: UUID.randomUUID()

    override fun toString(): String = uuid.toString().replace("-", "")
}
