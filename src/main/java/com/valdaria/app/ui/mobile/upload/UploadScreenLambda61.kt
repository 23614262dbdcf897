/*
 * Captures an ArchitectureType. On each call it forwards that type, together with the Composer and
 * Int it receives, to one of three bodies selected by classId.
 */
package com.valdaria.app.ui.mobile.upload

import androidx.compose.runtime.Composer
import com.valdaria.app.data.model.ArchitectureType
import com.valdaria.app.ui.mobile.profile.`$r8$lambda$eg5Q5HH1jXP10CWImp3X_GbrNwY`

class UploadScreenLambda61(
    val architectureType: ArchitectureType,
    val classId: Int
) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return when (this.classId) {
            // Case 1 runs the body imported from the profile package, case 0 runs a local one, and
            // any other classId runs the else body. All three take the same argument list.
            0 -> `$r8$lambda$uHsGxOWf3zGA77bc75oTbxEKNCk`(this.architectureType, p1 as Composer, p2 as Int)
            1 -> `$r8$lambda$eg5Q5HH1jXP10CWImp3X_GbrNwY`(this.architectureType, p1 as Composer, p2 as Int)
            else -> `$r8$lambda$_UlGevw98XLmMa6Y7Kie2qqNyQE`(this.architectureType, p1 as Composer, p2 as Int)
        }
    }
}
