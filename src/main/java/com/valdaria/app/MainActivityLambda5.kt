/*
 * Carries fifteen values captured from MainActivity and, when composed, passes all of them
 * together with the Composer and Int it receives to one of two MainActivity targets, returning
 * that target's result.
 */
package com.valdaria.app

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.valdaria.app.data.local.SettingsPreferences
import kotlinx.coroutines.CoroutineScope

/** Composable content holder for MainActivity; `$classId` selects which of two bodies runs. */
class MainActivityLambda5(
    val context: Context,
    val `$scope`: CoroutineScope,
    val `$activityInstance`: MainActivity,
    val `$isAdmin`: State<*>,
    val `$isImmersive$delegate`: MutableState<*>,
    val `$isImmersive`: Boolean,
    val onApiRequest: Function1<*, *>,
    val `isMonitoring$delegate`: Boolean,
    val `hasDismissed$delegate`: MutableState<*>,
    val preferences: SettingsPreferences,
    val `$adminTab`: State<*>,
    val `$submittedVersionCode`: State<*>,
    val `$settingsDestination`: State<*>,
    val `$showTermsOfService$delegate`: MutableState<*>,
    val `$showPrivacyPolicy$delegate`: MutableState<*>,
    val `$classId`: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p0: Any?, p1: Any?): Any? {
        // The Composer cast happens before the id is checked, so a non-Composer first argument
        // throws for either branch.
        val composer = p0 as Composer
        // Id 0 picks the first target; every other value picks the second.
        return when (this.`$classId`) {
            0 -> {
                // A null or non-Int second argument fails this cast.
                val intValue = p1 as Int
                // Both branches pass the identical argument list in field order, so only the
                // chosen target differs; any change to the captured values must be made in both
                // calls.
                MainActivity.`$r8$lambda$Np3SP_c_thOBO_p_x8j7jG8mwZk`(this.context, this.`$scope`, this.`$activityInstance`, this.`$isAdmin`, this.`$isImmersive$delegate`, this.`$isImmersive`, this.onApiRequest, this.`isMonitoring$delegate`, this.`hasDismissed$delegate`, this.preferences, this.`$adminTab`, this.`$submittedVersionCode`, this.`$settingsDestination`, this.`$showTermsOfService$delegate`, this.`$showPrivacyPolicy$delegate`, composer, intValue)
            }
            else -> {
                val intValue = p1 as Int
                MainActivity.`$r8$lambda$zF_Yv6uixrNHSKcyK2BSVRx2pig`(this.context, this.`$scope`, this.`$activityInstance`, this.`$isAdmin`, this.`$isImmersive$delegate`, this.`$isImmersive`, this.onApiRequest, this.`isMonitoring$delegate`, this.`hasDismissed$delegate`, this.preferences, this.`$adminTab`, this.`$submittedVersionCode`, this.`$settingsDestination`, this.`$showTermsOfService$delegate`, this.`$showPrivacyPolicy$delegate`, composer, intValue)
            }
        }
    }
}
