package com.valdaria.app.ui.mobile.update

/** Handles a text change for a variant, chosen by [lambdaId]. */
class AddUpdateScreenVariantTextHandlers(
    val lambdaId: Int,
    val viewModel: AddUpdateViewModel,
    val variant: VariantUpdateData,
) : (String) -> Any? {

    /**
     * Only 0 updates the version; every other id treats the text as notes.
     */
    override fun invoke(text: String): Any? = when (lambdaId) {
        0 -> onVariantVersionChange(viewModel, variant, text)
        else -> onVariantNotesChange(viewModel, variant, text)
    }
}
