/*
 * Packages the settings screen content as a composable lambda taking PaddingValues: the
 * constructor captures the item list, two activity result launchers, the settings view model, one
 * read-only state, five mutable states and a context, and invoke passes them all on to
 * settingsScreenContent.
 */
package com.valdaria.app.ui.mobile.search

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.valdaria.app.ui.mobile.settings.SettingsViewModel
import com.valdaria.app.ui.mobile.settings.settingsScreenContent

class SearchScreenSettingsLambda(
    private val items: List<*>,
    private val launcher: ManagedActivityResultLauncher<*, *>,
    private val settingsViewModel: SettingsViewModel,
    private val state: State<*>,
    private val enabledState: MutableState<*>,
    private val pendingState: MutableState<*>,
    private val busyState: MutableState<*>,
    private val selectedState: MutableState<*>,
    private val dialogState: MutableState<*>,
    private val context: Context,
    private val importLauncher: ManagedActivityResultLauncher<*, *>
) : Function3<PaddingValues, Composer, Int, Any> {
    /**
     * Most arguments are star-projected, so only their position against settingsScreenContent's
     * parameters ties each state or launcher to its role, with padding, composer and integer
     * appended last.
     */
    override fun invoke(p1: PaddingValues, p2: Composer, p3: Int): Any {
        // Composable lambda function
        return settingsScreenContent(items, launcher, settingsViewModel, state, enabledState, pendingState, busyState, selectedState, dialogState, context, importLauncher, p1, p2, p3)
    }
}
