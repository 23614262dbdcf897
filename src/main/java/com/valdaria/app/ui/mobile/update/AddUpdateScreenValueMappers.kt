package com.valdaria.app.ui.mobile.update

/** Maps a single value for the screen or the upload hash, chosen by [lambdaId]. */
class AddUpdateScreenValueMappers(
    val lambdaId: Int,
) : (Any?) -> Any? {

    /**
     * Each case casts its input unchecked, so null or a wrong type throws here.
     */
    override fun invoke(input: Any?): Any? = when (lambdaId) {
        0 -> formatSubmenuOption(input as String)
        1 -> AddUpdateViewModel.SubmitUpdateTask.Sha256Hash.formatByte(input as Byte)
        else -> formatMenuOption(input as String)
    }
}
