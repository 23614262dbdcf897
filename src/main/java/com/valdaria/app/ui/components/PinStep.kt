package com.valdaria.app.ui.components

/**
 * Private to this file, so no other file can reference these steps.
 */
private enum class PinStep() {
    CREATE, VERIFY
}
