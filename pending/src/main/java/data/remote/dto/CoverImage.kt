package data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Only url and filename have defaults, so a payload may omit them; id and original_name must be
 * present.
 */
@Serializable
data class CoverImage(
    val id: Int,
    val original_name: String,
    val url: String? = null,
    val filename: String? = null
)
