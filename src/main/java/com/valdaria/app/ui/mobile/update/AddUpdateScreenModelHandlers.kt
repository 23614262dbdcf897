package com.valdaria.app.ui.mobile.update

/** Passes a text change or the upload progress to the view model, chosen by [lambdaId]. */
class AddUpdateScreenModelHandlers(
    val viewModel: AddUpdateViewModel,
    val lambdaId: Int,
) : (Any?) -> Any? {

    /**
     * Any id but 0 expects a Float progress value; other types throw at the cast.
     */
    override fun invoke(value: Any?): Any? = when (lambdaId) {
        0 -> onReleaseNotesChange(viewModel, value as String)
        else -> AddUpdateViewModel.SubmitUpdateTask.onUploadProgress(viewModel, value as Float)
    }
}
