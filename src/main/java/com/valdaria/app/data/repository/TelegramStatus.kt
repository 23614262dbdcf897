/*
 * Decodes two snake_case JSON flags for bot and chat configuration.
 */
package com.valdaria.app.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys default to false.
 */
@Serializable
data class TelegramStatus(
    @SerialName("bot_configured") val botConfigured: Boolean = false,
    @SerialName("chat_configured") val chatConfigured: Boolean = false
)
