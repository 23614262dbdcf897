/*
 * Adapts the two analysis callbacks into one single-argument function object: classId picks which
 * companion function receives the argument as a String, together with the shared ref and model.
 */
package com.valdaria.app.ui.mobile.profile

import kotlin.jvm.internal.Ref

// classId 0 ilk geri çağrıya, diğer tüm değerler ikinci geri çağrıya yönlendirilir
class AnalyzeM3uLambda(
    private val ref: Ref.IntRef,
    private val model: EditListingViewModel,
    private val classId: Int
) : (Any?) -> Any? {
    /**
     * A non-String argument throws ClassCastException in both branches.
     */
    override fun invoke(value: Any?): Any? =
        when (classId) {
            0 -> invokeWithContent(value as String)
            else -> invokeWithUrl(value as String)
        }

    fun invokeWithContent(m3uContent: String) = EditListingViewModel.analyzeM3uContentLambda(ref, model, m3uContent)

    fun invokeWithUrl(url: String) = EditListingViewModel.analyzeM3uUrlLambda(ref, model, url)
}
