/*
 * Holds one firmware toggle outcome, and every field has a default so a partial result still
 * builds.
 */
package data.remote.dto

import kotlinx.serialization.Serializable

@Serializable(with = FirmwareToggleResultSerializer::class)
data class FirmwareToggleResult(
    val id: Int = 0,
    val ok: Boolean = false,
    val error: String? = null,
    val oldStatus: Int? = null,
    val newStatus: Int? = null,
    val version: String? = null,
)
