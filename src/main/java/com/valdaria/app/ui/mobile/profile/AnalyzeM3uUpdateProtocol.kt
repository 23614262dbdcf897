/*
 * Passes the detected playlist protocol to the view model's updatePlaylistProtocol.
 */
package com.valdaria.app.ui.mobile.profile

import com.valdaria.app.data.model.PlaylistProtocol

internal fun analyzeM3uUpdateProtocol(
    model: EditListingViewModel,
    detectedProtocol: PlaylistProtocol
) {
    model.updatePlaylistProtocol(detectedProtocol)
}
