/*
 * One-argument callback that casts its argument according to classId, passes it with the held
 * SearchViewModel to one of three functions, and returns the result.
 */
package com.valdaria.app.ui.tv.search

import androidx.activity.result.ActivityResult
import com.valdaria.app.ui.mobile.search.SearchViewModel
import com.valdaria.app.ui.mobile.search.lambdaNKUQCLu5bWi9Af5TiAWJI2ctudo

class TvSearchScreenSyntheticLambda4(
    private val model: SearchViewModel,
    private val classId: Int,
) : (Any?) -> Any {

    // Runs the lambda body selected by classId.
    override fun invoke(o: Any?): Any {
        // Id 0 expects an ActivityResult and every other id expects a String. A null or other type
        // makes the cast throw before any function runs.
        return when (this.classId) {
            0 -> lambdazXrKnFETNk9IoE_yvByNPxyDsBc(model, o as ActivityResult)
            1 -> lambdaNKUQCLu5bWi9Af5TiAWJI2ctudo(model, o as String)
            else -> lambdaOQldyg_cCKChCNhK2_neEis7rUQ(model, o as String)
        }
    }
}
