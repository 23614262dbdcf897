package com.valdaria.app.ui.components

/**
 * The parental-PIN steps of DownloadOptionsDialog: create a new PIN, or verify the stored one.
 */
internal enum class PinStep() {
    CREATE, VERIFY
}
