package com.valdaria.app.data.model

import kotlinx.serialization.Serializable

/**
 * Read through UserRoleSerializer, so any spelling of a role maps to one of these four.
 */
@Serializable(with = UserRoleSerializer::class)
enum class UserRole {
    USER,
    EDITOR,
    DEVELOPER,
    MASTERADMIN
}
