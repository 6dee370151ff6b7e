package data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Keys match the camelCase property names; both fields lack defaults, so both are required.
 */
@Serializable
data class TrainingStatBarDto(
    val date: String,
    val jumpCount: Int,
)
