/*
 * Carries optional profile edits, with every field defaulting to null;
 * UpdateUserProfileRequestSerializer performs its encoding and decoding.
 */
package data.remote.dto

import kotlinx.serialization.Serializable

@Serializable(with = UpdateUserProfileRequestSerializer::class)
data class UpdateUserProfileRequest(
    val nickname: String? = null,
    val avatar: String? = null,
    val province: String? = null,
    val city: String? = null,
    val district: String? = null,
    val height: Double? = null,
    val weight: Double? = null,
    val gender: Int? = null
)
