/*
 * Stops M3U parsing on failure by clearing the progress text and storing a prefixed exception
 * message; a null message shows as "null".
 */
package com.valdaria.app.ui.mobile.profile

internal fun analyzeM3uShowError(model: EditListingViewModel, e: Exception) {
    val stateFlow = model._state
    while (true) {
        val oldValue = stateFlow.value
        val newValue = oldValue.copy(
            isM3uParsing = false,
            uploadProgress = "",
            error = "M3U İşleme Hatası: ${e.message}"
        )
        if (stateFlow.compareAndSet(oldValue, newValue)) return
    }
}
