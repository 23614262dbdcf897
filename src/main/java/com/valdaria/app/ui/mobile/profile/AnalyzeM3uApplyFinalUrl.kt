package com.valdaria.app.ui.mobile.profile

import com.valdaria.app.data.model.ArchitectureType
import com.valdaria.app.data.model.PlatformType

import kotlin.jvm.internal.Ref

internal fun analyzeM3uApplyFinalUrl(
    model: EditListingViewModel,
    finalUrl: Ref.ObjectRef<String>
) {
    // Stores finalUrl's current element as the mobile universal architecture URL.
    model.setArchitectureCustomUrl(PlatformType.MOBILE, ArchitectureType.UNIVERSAL, finalUrl.element)
}
