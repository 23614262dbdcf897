/*
 * Compose value holding the device type; it reads MOBILE unless a provider supplies another.
 */
@file:JvmName("DeviceTypeDetectorKt")

package com.valdaria.app.util

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalDeviceType: ProvidableCompositionLocal<DeviceType> = staticCompositionLocalOf { DeviceType.MOBILE }
