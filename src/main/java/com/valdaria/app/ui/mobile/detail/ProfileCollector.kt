/*
 * Mirrors each emitted user profile into the view model, derives the role flags from it, then
 * repeats the unlock-code check for the loaded listing when that listing needs activation.
 */
package com.valdaria.app.ui.mobile.detail

internal class ProfileCollector(private val viewModel: ListingDetailViewModel) : kotlinx.coroutines.flow.FlowCollector<com.valdaria.app.data.model.UserProfile?> {
    override suspend fun emit(value: com.valdaria.app.data.model.UserProfile?) {
        viewModel._currentUserProfile.value = value
        // A null profile makes both flags false; MASTERADMIN counts as an admin as well as a
        // master admin.
        viewModel._isMasterAdmin.value = value?.role == com.valdaria.app.data.model.UserRole.MASTERADMIN
        viewModel._isAdmin.value = value?.role == com.valdaria.app.data.model.UserRole.MASTERADMIN ||
                                   value?.role == com.valdaria.app.data.model.UserRole.EDITOR ||
                                   value?.role == com.valdaria.app.data.model.UserRole.DEVELOPER
        
        // Re-check unlock code now that we have the profile
        viewModel._listing.value?.let { l ->
            if (l.activationType != "none") {
                viewModel.checkSavedUnlockCode(l)
            }
        }
    }
}
