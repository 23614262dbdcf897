package com.valdaria.app.data.model

import kotlinx.serialization.Serializable

/**
 * Stored by constant name; a new report starts OPEN.
 */
@Serializable
enum class ReportStatus {
    OPEN,
    RESOLVED
}
