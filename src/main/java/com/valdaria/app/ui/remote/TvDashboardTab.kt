package com.valdaria.app.ui.remote

/**
 * Enumerates the three dashboard tabs: file transfer, remote and device management.
 */
enum class TvDashboardTab {
    FILE_TRANSFER, REMOTE, DEVICE_MANAGEMENT
}
