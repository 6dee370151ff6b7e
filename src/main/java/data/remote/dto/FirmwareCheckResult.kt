/*
 * Holds a firmware update-check answer in which every field has a default; version is exposed as a
 * plain JVM field, and FirmwareCheckResultSerializer converts it.
 */
package data.remote.dto

import kotlinx.serialization.Serializable

@Serializable(with = FirmwareCheckResultSerializer::class)
data class FirmwareCheckResult(
    val needUpdate: Boolean = false,
    @JvmField
    val version: String? = null,
    val fileUrl: String? = null,
    val sha256: String? = null,
    val fileSize: Long? = null,
    val changelog: String? = null,
    val forceUpdate: Int? = null
)
