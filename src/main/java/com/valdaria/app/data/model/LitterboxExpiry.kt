/*
 * Serializable expiry choices; each carries a duration string in value, though encoding uses the
 * constant name.
 */
package com.valdaria.app.data.model

import kotlinx.serialization.Serializable

@Serializable
enum class LitterboxExpiry(val value: String) {
    ONE_HOUR("1h"),
    TWELVE_HOURS("12h"),
    TWENTY_FOUR_HOURS("24h"),
    SEVENTY_TWO_HOURS("72h")
}
