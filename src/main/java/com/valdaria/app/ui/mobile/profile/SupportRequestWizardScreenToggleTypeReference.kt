/*
 * Wraps a SupportWizardViewModel as a one-argument function that passes its String to toggleType.
 * Invoke throws ClassCastException if the receiver is any other type.
 */
package com.valdaria.app.ui.mobile.profile

import kotlin.jvm.internal.FunctionReferenceImpl

private class SupportRequestWizardScreenToggleTypeReference(
    receiver: Any?,
) : FunctionReferenceImpl(
    1,
    receiver,
    SupportWizardViewModel::class.java,
    "toggleType",
    "toggleType(Ljava/lang/String;)V",
    0,
),
(String) -> Unit {
    override fun invoke(p1: String) {
        ((receiver as SupportWizardViewModel).toggleType(p1))
    }
}
