package com.valdaria.app.ui.mobile.update

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/** Composes a summary of the form state; case 0 runs in a column, the other in a row. */
class AddUpdateScreenStateScopedContent(
    val state: AddUpdateState,
    val lambdaId: Int,
) : (Any?, Composer, Int) -> Any? {

    /**
     * Id 0 must be given a ColumnScope and any other id a RowScope; a mismatch or null throws.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int): Any? = when (lambdaId) {
        0 -> stateSummaryContent(state, scope as ColumnScope, composer, changed)
        else -> stateSummaryRow(state, scope as RowScope, composer, changed)
    }
}
