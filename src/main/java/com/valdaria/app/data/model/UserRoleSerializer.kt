package com.valdaria.app.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Custom serializer untuk UserRole agar kebal terhadap variasi uppercase/lowercase dan underscore.
 * Selalu mengubah String menjadi value Enum Kotlin dengan aman; nilai tak dikenal menjadi USER.
 */
object UserRoleSerializer : KSerializer<UserRole> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("UserRole", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): UserRole {
        // Any decode failure becomes an empty string, so the role falls through to USER instead of
        // throwing.
        val str = try { 
            decoder.decodeString() 
        } catch (e: Exception) { 
            "" 
        }
        // Normalizes before matching, e.g. " master_admin " becomes "MASTERADMIN"; plain "ADMIN"
        // also maps to MASTERADMIN.
        return when (str.trim().uppercase().replace("_", "")) {
            "ADMIN", "MASTERADMIN", "SUPERADMIN" -> UserRole.MASTERADMIN
            "EDITOR", "EDIT" -> UserRole.EDITOR
            "DEV", "DEVELOPER" -> UserRole.DEVELOPER
            else -> UserRole.USER
        }
    }

    override fun serialize(encoder: Encoder, value: UserRole) {
        // Writes the enum name, which deserialize maps back to the same role for the four roles
        // matched above.
        encoder.encodeString(value.name)
    }
}
