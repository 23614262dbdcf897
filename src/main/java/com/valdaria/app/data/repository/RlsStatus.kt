/*
 * Serializable pair of enabled and disabled table counts, each zero when its JSON key is absent.
 */
package com.valdaria.app.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RlsStatus(
    @SerialName("enabled_tables") val enabledTables: Int = 0,
    @SerialName("disabled_tables") val disabledTables: Int = 0,
)
