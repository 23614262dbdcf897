package com.valdaria.app.data.model

import kotlinx.serialization.Serializable

/**
 * A VirusTotal file report: the verdict, the counters of last_analysis_stats and each engine's
 * result. detectionRatio reads "malicious/total".
 */
@Serializable
data class VirusTotalResult(
    val fileHash: String,
    val status: String,
    val malicious: Int = 0,
    val suspicious: Int = 0,
    val harmless: Int = 0,
    val undetected: Int = 0,
    val total: Int = 0,
    val results: List<EngineResult> = emptyList(),
    val detectionRatio: String? = null
) {
    @Serializable
    data class EngineResult(
        val engineName: String,
        val category: String,
        val result: String?
    )
}
