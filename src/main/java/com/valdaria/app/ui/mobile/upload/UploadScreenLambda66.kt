/*
 * Pairs the view model with an Android Context as a parameterless action and hands both to one of
 * three bodies picked by classId.
 */
package com.valdaria.app.ui.mobile.upload

import android.content.Context

class UploadScreenLambda66(
    val viewModel: UploadViewModel,
    val context: Context,
    val classId: Int
) : Function0<Unit> {
    /**
     * This secondary constructor takes its arguments in the reverse order and fixes classId at 2,
     * which reaches the else body.
     */
    constructor(context: Context, viewModel: UploadViewModel) : this(viewModel, context, 2)

    override operator fun invoke() {
        return when (this.classId) {
            // Each body receives the context first and the view model second, the reverse of the
            // primary constructor's order.
            0 -> `$r8$lambda$kj4QzCGACGkP_sSXS_Ym3n1WtKo`(this.context, this.viewModel)
            1 -> `$r8$lambda$Wu4QzG2VkSv71cSKtbv_4Nyf4_o`(this.context, this.viewModel)
            else -> `$r8$lambda$n5_bCUaF65JWpxe0QIKSAaIZf_4`(this.context, this.viewModel)
        }
    }
}
