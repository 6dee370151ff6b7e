package data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Keys are snake_case, sort_order and is_active; every field is required.
 */
@Serializable(with = CompetitionCategorySerializer::class)
data class CompetitionCategory(
    val id: Int,
    val name: String,
    val code: String,
    val description: String,
    val sortOrder: Int,
    val isActive: Boolean
)
