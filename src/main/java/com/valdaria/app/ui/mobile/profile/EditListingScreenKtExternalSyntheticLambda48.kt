/*
 * Supplies the content of a button row. It passes the captured State and the RowScope receiver
 * either to the listing's saveButtonContent or, for any classId other than 0, to the
 * support-request wizard's sendButtonContent.
 */
package com.valdaria.app.ui.mobile.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

class EditListingScreenKtExternalSyntheticLambda48(val state: State<*>, val classId: Int) :
    Function3<RowScope, Composer, Int, Any?> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int): Any? {
        return when (classId) {
            0 -> EditListingScreenKt.saveButtonContent(state, scope, composer, changed)
            else -> SupportRequestWizardScreenKt.sendButtonContent(state, scope, composer, changed)
        }
    }
}
