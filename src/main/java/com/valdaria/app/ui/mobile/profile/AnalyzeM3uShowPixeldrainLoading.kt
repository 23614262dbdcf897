/*
 * Replaces only uploadProgress with an upload message, retrying compare-and-set so concurrent
 * state changes are kept.
 */
package com.valdaria.app.ui.mobile.profile

internal fun analyzeM3uShowPixeldrainLoading(model: EditListingViewModel) {
    val stateFlow = model._state
    while (true) {
        val oldValue = stateFlow.value
        val newValue = oldValue.copy(uploadProgress = "Pixeldrain'e Kalıcı URL İçin Yükleniyor...")
        if (stateFlow.compareAndSet(oldValue, newValue)) return
    }
}
