/*
 * Holds the same kinds of captures (a string, a list, a set, Ints, a callback and actions) plus a
 * flags Int. Each call forwards them, with its Composer and Int, to one of two bodies.
 */
package com.valdaria.app.ui.mobile.upload

import androidx.compose.runtime.Composer
import com.valdaria.app.ui.mobile.profile.`$r8$lambda$d__w1YzjX1hmcCyWzd5iVNU5VkE`

/**
 * Unlike the ColumnScope variant, this class puts the set before the two Ints and the callback, so
 * constructor arguments are not interchangeable between the two classes.
 */
class UploadScreenLambda68(
    val text: String,
    val items: List<String>,
    val itemSet: Set<String>,
    val firstValue: Int,
    val secondValue: Int,
    val callback: Function1<String, Unit>,
    val firstAction: Function0<Unit>,
    val secondAction: Function0<Unit>,
    val flags: Int,
    val classId: Int
) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return when (this.classId) {
            // classId 0 uses the local body, and every other value uses the profile package body.
            0 -> `$r8$lambda$cuh6SD62sNaxM_iR_jN5XFhPAIk`(this.text, this.items, this.itemSet, this.firstValue, this.secondValue, this.callback, this.firstAction, this.secondAction, this.flags, p1 as Composer, p2 as Int)
            else -> `$r8$lambda$d__w1YzjX1hmcCyWzd5iVNU5VkE`(this.text, this.items, this.itemSet, this.firstValue, this.secondValue, this.callback, this.firstAction, this.secondAction, this.flags, p1 as Composer, p2 as Int)
        }
    }
}
