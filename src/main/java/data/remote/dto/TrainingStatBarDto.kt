package data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Keys are date and jump_count; both fields lack defaults, so both are required.
 */
@Serializable(with = TrainingStatBarDtoSerializer::class)
data class TrainingStatBarDto(
    val date: String,
    val jumpCount: Int,
)
