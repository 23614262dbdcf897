/*
 * Holds one enum option and passes it to either the architecture or the platform option renderer.
 */
package com.valdaria.app.ui.mobile.update

import androidx.compose.runtime.Composer
import com.valdaria.app.data.model.ArchitectureType
import com.valdaria.app.data.model.PlatformType

/** Composes an option for an architecture (case 0) or a platform. */
class AddUpdateScreenEnumContent(
    val option: Enum<*>,
    val lambdaId: Int,
) : (Composer, Int) -> Any? {

    override fun invoke(composer: Composer, changed: Int): Any? = when (lambdaId) {
        // The cast only works when lambdaId matches the option's type, so a PlatformType with case
        // 0 throws ClassCastException.
        0 -> architectureOptionContent(option as ArchitectureType, composer, changed)
        else -> platformOptionContent(option as PlatformType, composer, changed)
    }
}
