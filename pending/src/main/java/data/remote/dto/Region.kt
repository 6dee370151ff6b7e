package data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Only id and name are required; the other keys may be absent and decode as null.
 */
@Serializable
data class Region(
    val id: Int,
    val name: String,
    val adcode: String? = null,
    val level: String? = null,
    val parent_id: Int? = null,
    val center: String? = null,
    val created_at: String? = null,
    val updated_at: String? = null
)
