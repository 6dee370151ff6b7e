package data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The cover arrives under the key cover_image; a missing cover_image decodes as null.
 */
@Serializable
data class Article(
    val id: Int,
    @JvmField
    val title: String,
    @JvmField
    val content: String,
    @JvmField
    @SerialName("cover_image") val coverImage: CoverImage? = null
)
