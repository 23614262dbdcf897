package com.valdaria.app.ui.mobile.update

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/** Composes a part of a variant card; case 0 runs in a column, the others in a row. */
class AddUpdateScreenVariantContent(
    val variant: VariantUpdateData,
    val lambdaId: Int,
) : (Any?, Composer, Int) -> Any? {

    /**
     * The scope type must match the id: 0 needs a ColumnScope and the others a RowScope, or the
     * cast throws.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int): Any? = when (lambdaId) {
        0 -> variantCardContent(variant, scope as ColumnScope, composer, changed)
        1 -> variantCardRow(variant, scope as RowScope, composer, changed)
        else -> variantUploadRow(variant, scope as RowScope, composer, changed)
    }
}
