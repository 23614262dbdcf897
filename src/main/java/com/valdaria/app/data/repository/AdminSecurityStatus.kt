package com.valdaria.app.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Live secret/security health snapshot.
 */
@Serializable
data class AdminSecurityStatus(
    @SerialName("generated_at")                    val generatedAt: String? = null,
    val telegram:                                  TelegramStatus? = null,
    val whitelist:                                 WhitelistStatus? = null,
    val rls:                                       RlsStatus? = null,
    @SerialName("security_definer_functions")      val securityDefinerFunctions: Int = 0,
    @SerialName("tables_with_public_select_policy") val tablesWithPublicSelectPolicy: Int = 0,
    @SerialName("audit_log_entries")               val auditLogEntries: Int = 0,
    val users:                                     UserStats? = null,
    @SerialName("leaked_password_protection")      val leakedPasswordProtection: LeakedPasswordStatus? = null,
)
