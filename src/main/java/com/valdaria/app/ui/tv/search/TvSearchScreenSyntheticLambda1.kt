/*
 * Zero-argument callback that holds a SearchViewModel and, on each call, passes it to one of four
 * functions chosen by classId and returns that function's result.
 */
package com.valdaria.app.ui.tv.search

import com.valdaria.app.ui.mobile.search.SearchViewModel

class TvSearchScreenSyntheticLambda1(
    private val model: SearchViewModel,
    private val classId: Int,
) : () -> Any {

    // Runs the lambda body selected by classId.
    override fun invoke(): Any {
        // Only 0, 1 and 2 have their own branches. Any other classId, including a negative one,
        // reaches the SearchViewModel function.
        return when (this.classId) {
            0 -> lambda6EqM1J_UteSOAtVTUFmAtYsmuXo(model)
            1 -> com.valdaria.app.ui.mobile.search.lambda_gtzm2Hu57OSn4Wa_ZgVT5QcUGU(model)
            2 -> com.valdaria.app.ui.mobile.search.lambdaRy4_EtvrV6uKEu63My0ZdmoC6cY(model)
            else -> SearchViewModel.lambdaZzb4N3b7CmMGCgKB4wYlc_Don9I(model)
        }
    }
}
