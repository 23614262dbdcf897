package com.valdaria.app.ui.admin

/**
 * The value is replaced only after recent() returns; exceptions reach the caller.
 */
internal suspend fun AdminViewModel.loadAudit() {
    // One-shot read using the repository's default limit.
    _auditEntries.value = auditRepository.recent()
}
