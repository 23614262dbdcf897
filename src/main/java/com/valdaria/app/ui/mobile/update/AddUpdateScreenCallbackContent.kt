package com.valdaria.app.ui.mobile.update

import androidx.compose.runtime.Composer

/** Recomposes a composable that takes a callback, chosen by [lambdaId]. */
class AddUpdateScreenCallbackContent(
    val callback: Function0<*>,
    val lambdaId: Int,
) : (Composer, Int) -> Any? {

    /**
     * Only 0 restarts the section header; every other id restarts the image placeholder.
     */
    override fun invoke(composer: Composer, changed: Int): Any? = when (lambdaId) {
        0 -> restartFormSectionHeader(callback, composer, changed)
        else -> restartUploadImagePlaceholder(callback, composer, changed)
    }
}
