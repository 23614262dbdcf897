/*
 * Handles the result of saving a review. On success it shows a confirmation toast and closes the
 * add-review dialog. On failure it shows the exception message and leaves the dialog open.
 */
package com.valdaria.app.ui.tv.detail

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

internal class SaveReviewResultHandler(
    private val context: Context,
    private val showAddReviewDialog: MutableState<Boolean>,
) : suspend (Result<String>) -> Unit {
    override suspend fun invoke(result: Result<String>) {
        if (result.isSuccess) {
            Toast.makeText(context, "Yorumunuz başarıyla kaydedildi!", Toast.LENGTH_SHORT).show()
            showAddReviewDialog.value = false
        } else {
            Toast.makeText(context, "Hata: ${result.exceptionOrNull()?.message}", Toast.LENGTH_SHORT).show()
        }
    }
}
