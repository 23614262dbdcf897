/*
 * Notification kinds; kotlinx.serialization encodes each by its constant name.
 */
package com.valdaria.app.data.model

import kotlinx.serialization.Serializable

@Serializable
enum class NotificationType {
    REPORT,
    MESSAGE,
    ROLE_CHANGE,
    LISTING_STATUS,
    COMMENT,
    DOWNLOAD,
    SECURITY_ALERT
}
