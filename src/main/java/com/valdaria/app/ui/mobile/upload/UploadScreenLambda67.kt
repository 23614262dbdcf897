/*
 * Captures a string, a list and a set of strings, two Int values, a String callback and two
 * actions. Each call forwards all of them, with its ColumnScope, Composer and Int, to one of two
 * bodies.
 */
package com.valdaria.app.ui.mobile.upload

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import com.valdaria.app.ui.mobile.profile.`$r8$lambda$qUHsDez_Bi8UV2OsPcypg7FZxu0`

/**
 * The fields are passed to both bodies in declaration order. Reordering them here means changing
 * every positional constructor call as well.
 */
class UploadScreenLambda67(
    val text: String,
    val items: List<String>,
    val firstValue: Int,
    val secondValue: Int,
    val callback: Function1<String, Unit>,
    val itemSet: Set<String>,
    val firstAction: Function0<Unit>,
    val secondAction: Function0<Unit>,
    val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (this.classId) {
            // classId 0 picks the local body, and any other value picks the one imported from the
            // profile package.
            0 -> `$r8$lambda$EBIcPXkmEqQ36gIjduot7NvrAqE`(this.text, this.items, this.firstValue, this.secondValue, this.callback, this.itemSet, this.firstAction, this.secondAction, p1 as ColumnScope, p2 as Composer, p3 as Int)
            else -> `$r8$lambda$qUHsDez_Bi8UV2OsPcypg7FZxu0`(this.text, this.items, this.firstValue, this.secondValue, this.callback, this.itemSet, this.firstAction, this.secondAction, p1 as ColumnScope, p2 as Composer, p3 as Int)
        }
    }
}
