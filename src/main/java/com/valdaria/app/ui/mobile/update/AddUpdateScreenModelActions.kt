package com.valdaria.app.ui.mobile.update

/** Runs a view model action from the screen, chosen by [lambdaId]. */
class AddUpdateScreenModelActions(
    val viewModel: AddUpdateViewModel,
    val lambdaId: Int,
) : () -> Any? {

    /**
     * Only 0 submits; any other id cancels the update.
     */
    override fun invoke(): Any? = when (lambdaId) {
        0 -> onSubmitUpdate(viewModel)
        else -> onCancelUpdate(viewModel)
    }
}
