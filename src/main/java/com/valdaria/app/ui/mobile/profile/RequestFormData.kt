/*
 * Holds one support request's inputs. The type is fixed, and every other field is a mutable var
 * defaulting to null, empty or false.
 */
package com.valdaria.app.ui.mobile.profile

import android.net.Uri

data class RequestFormData(
    val type: String,
    var listingId: String? = null,
    var description: String = "",
    var relatedEmail: String? = null,
    var images: List<Uri> = emptyList(),
    var confirmTransfer: Boolean = false,
    var includeLogs: Boolean = false
)
