/*
 * Wraps a SupportWizardViewModel as a no-argument function that calls its nextStep. Invoke throws
 * ClassCastException if the receiver is any other type.
 */
package com.valdaria.app.ui.mobile.profile

import kotlin.jvm.internal.FunctionReferenceImpl

private class SupportRequestWizardScreenNextStepReference(
    receiver: Any?,
) : FunctionReferenceImpl(
    0,
    receiver,
    SupportWizardViewModel::class.java,
    "nextStep",
    "nextStep()V",
    0,
),
() -> Unit {
    override fun invoke() {
        ((receiver as SupportWizardViewModel).nextStep())
    }
}
