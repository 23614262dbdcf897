/*
 * Draws one audit entry, picked by index from the held list, inside a full-width card using the
 * theme surface colour.
 */
package com.valdaria.app.ui.admin

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.valdaria.app.data.repository.AdminAuditEntry
import com.valdaria.app.ui.theme.ValdaRiaColors

class AdminAuditTabItemContent(
    private val items: List<AdminAuditEntry>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws, so the lazy list's item count must match this list.
        val entry = items[index]
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = ValdaRiaColors.surface)
        ) {
            AdminAuditEntryContent(entry)
        }
    }
}
