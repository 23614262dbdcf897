/*
 * Fixed set of reasons a report can cite; kotlinx serialization encodes each by its constant name.
 */
package com.valdaria.app.data.model

import kotlinx.serialization.Serializable

@Serializable
enum class ReportReason { BROKEN_LINK, CORRUPTED_FILE, MALWARE_SUSPECT, OTHER }
