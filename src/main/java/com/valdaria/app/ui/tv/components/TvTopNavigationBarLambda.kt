/*
 * Wraps both search field callbacks, which share state and function, in one (Any?) -> Any? object
 * selected by classId.
 */
package com.valdaria.app.ui.tv.components

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState

private class TvTopNavigationBarLambda1(
    private val classId: Int,
    private val state: MutableState<String>,
    private val function: (String) -> Unit,
) : (Any?) -> Any? {
    override operator fun invoke(arg: Any?): Any? {
        // Arama alanının iki callback'i tek sınıfta; classId hangisinin çalışacağını seçer.
        return when (classId) {
            // The cast to String is unchecked, so with classId 0 any other argument type throws
            // ClassCastException.
            0 -> onSearchQueryChange(function, state, arg as String)
            else -> onSearchKeyboardAction(function, state, arg as KeyboardActionScope)
        }
      }
}
