package data.remote.dto

import kotlinx.serialization.Serializable

/**
 * JSON keys match the property names; a missing cover_image decodes as null.
 */
@Serializable
data class Article(
    val id: Int,
    val title: String,
    val content: String,
    val cover_image: CoverImage? = null
)
