package com.valdaria.app.ui.mobile.update

/** Runs a view model action for a variant, chosen by [lambdaId]. */
class AddUpdateScreenVariantActions(
    val lambdaId: Int,
    val viewModel: AddUpdateViewModel,
    val variant: VariantUpdateData,
) : () -> Any? {

    /**
     * The two-argument form fixes lambdaId at 2, so it always uploads the variant's file.
     */
    constructor(viewModel: AddUpdateViewModel, variant: VariantUpdateData) : this(2, viewModel, variant)

    override fun invoke(): Any? = when (lambdaId) {
        0 -> selectVariant(viewModel, variant)
        1 -> removeVariant(viewModel, variant)
        else -> uploadVariantFile(viewModel, variant)
    }
}
