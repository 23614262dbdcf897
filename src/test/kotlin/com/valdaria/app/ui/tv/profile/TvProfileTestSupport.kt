package com.valdaria.app.ui.tv.profile

import com.valdaria.app.TestGraph
import com.valdaria.app.ui.mobile.profile.ProfileViewModel
import io.github.jan.supabase.postgrest.postgrest

/** ProfileViewModel with the collaborators the app's component hands it. */
fun TestGraph.profileViewModel() = ProfileViewModel(
    context, authRepository, userRepository, listingRepository, notificationRepository,
    tvPairingRepository, deviceRepository, client.postgrest
)
