/*
 * Device platforms, each serialized by its constant name via kotlinx.serialization.
 */
package com.valdaria.app.data.model

import kotlinx.serialization.Serializable

@Serializable
enum class PlatformType {
    MOBILE,
    TV,
    TABLET
}
