/*
 * Form-factor categories that DeviceTypeDetector chooses from and LocalDeviceType supplies to
 * Compose.
 */
package com.valdaria.app.util

enum class DeviceType { MOBILE, TABLET, TV }
