/*
 * Shows the access dialog's confirmation text, with unblock wording for a banned profile and block
 * wording otherwise.
 */
package com.valdaria.app.ui.mobile.publisher

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.valdaria.app.data.model.ListingAccessProfile

@Composable
internal fun AccessDialogMessage(access: ListingAccessProfile) {
    // A null username falls back to a fixed placeholder word.
    Text(
        if (access.isBanned)
            "${access.username ?: "Kullanıcı"} adlı kullanıcının uygulamaya erişim engelini kaldırmak istiyor musunuz?"
        else
            "${access.username ?: "Kullanıcı"} adlı kullanıcının bu uygulamaya erişimini engellemek istiyor musunuz? Engellenirse kodu bilse dahi giriş yapamaz."
    )
}
