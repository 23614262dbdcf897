package com.valdaria.app.ui.mobile.profile

import com.valdaria.app.data.model.ArchitectureType
import com.valdaria.app.data.model.PlatformType

internal fun analyzeM3uApplyFinalUrl(
    model: EditListingViewModel,
    finalUrl: String
) {
    // Stores finalUrl as the mobile universal architecture URL.
    model.setArchitectureCustomUrl(PlatformType.MOBILE, ArchitectureType.UNIVERSAL, finalUrl)
}
