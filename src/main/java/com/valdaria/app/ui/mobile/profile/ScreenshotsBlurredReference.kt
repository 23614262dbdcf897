/*
 * Gives updateScreenshotsBlurred on a captured receiver the form of a function taking a Boolean
 * and returning Unit. The arity 1 and the JVM descriptor (Z)V both mean one boolean parameter and
 * no return value.
 */
package com.valdaria.app.ui.mobile.profile

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to EditListingViewModel.updateScreenshotsBlurred.
internal class ScreenshotsBlurredReference(
    receiver: Any
) : FunctionReferenceImpl(
    1, receiver, EditListingViewModel::class.java,
    "updateScreenshotsBlurred",
    "updateScreenshotsBlurred(Z)V", 0
), Function1<Boolean, Unit> {
    /**
     * The receiver is cast on each call, so a receiver that is not an EditListingViewModel throws
     * here rather than at construction.
     */
    override fun invoke(value: Boolean) {
        (receiver as EditListingViewModel).updateScreenshotsBlurred(value)
    }
}
