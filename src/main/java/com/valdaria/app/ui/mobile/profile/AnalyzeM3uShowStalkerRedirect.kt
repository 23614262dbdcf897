/*
 * Sets only the progress text announcing conversion to a permanent URL, retrying compare-and-set
 * until no concurrent write interferes.
 */
package com.valdaria.app.ui.mobile.profile

internal fun analyzeM3uShowStalkerRedirect(model: EditListingViewModel) {
    val stateFlow = model._state
    while (true) {
        val oldValue = stateFlow.value
        val newValue = oldValue.copy(uploadProgress = "Stalker playlist'i kalıcı URL'ye dönüştürülüyor...")
        if (stateFlow.compareAndSet(oldValue, newValue)) return
    }
}
