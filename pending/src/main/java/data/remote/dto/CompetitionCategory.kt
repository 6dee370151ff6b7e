package data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Keys are camelCase, sortOrder and isActive; every field is required.
 */
@Serializable
data class CompetitionCategory(
    val id: Int,
    val name: String,
    val code: String,
    val description: String,
    val sortOrder: Int,
    val isActive: Boolean
)
