/*
 * Supplies the per-index body for a lazy list of support requests: it looks up the request at the
 * index and passes it to AdminSupportRequestItem together with a selection callback.
 */
package com.valdaria.app.ui.mobile.admin

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.valdaria.app.data.model.SupportRequest

// Renders one support request row; clicking it marks the request as selected.
class AdminSupportRequestItemContent(
    private val items: List<SupportRequest>,
    private val selectedRequest: MutableState<SupportRequest>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, itemIndex: Int) {
        val request: SupportRequest = items[itemIndex]
        // Keyed on the request, so the click lambda is rebuilt only when the row shows a different
        // request.
        val onClick = remember(request) {
            { selectedRequest.value = request }
        }
        AdminSupportRequestItem(request, onClick)
    }
}
