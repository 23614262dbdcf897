/*
 * Enumerates three remote modes: Bluetooth, ADB over Wi-Fi and network.
 */
package com.valdaria.app.ui.remote

enum class TvRemoteMode {
    BLUETOOTH, ADB_WIFI, NETWORK
}
