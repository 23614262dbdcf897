package com.valdaria.app.data.model

import kotlinx.serialization.Serializable

/**
 * CPU architecture of an APK variant, stored by constant name.
 */
@Serializable
enum class ArchitectureType {
    UNIVERSAL,
    ARM64,
    ARMV7,
    X86,
    X86_64
}
