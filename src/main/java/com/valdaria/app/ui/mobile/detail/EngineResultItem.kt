/*
 * Draws one lazy-list row per engine result, reading the entry at the given index and showing its
 * engine name and result in small themed text.
 */
package com.valdaria.app.ui.mobile.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import com.valdaria.app.data.model.VirusTotalResult
import com.valdaria.app.ui.theme.glassText1

class EngineResultItem(
    private val items: List<VirusTotalResult.EngineResult>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside the list throws IndexOutOfBoundsException.
        val e = items[index]
        // For engine A reporting B, the row reads "❌ A: B".
        Text(
            "❌ ${e.engineName}: ${e.result}",
            color    = glassText1,
            fontSize = 13.sp
        )
    }
}
