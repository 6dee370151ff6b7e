/*
 * Data class serialized by CoverImageSerializer; id and originalName are required, while url and
 * filename default to null.
 */
package data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = CoverImageSerializer::class)
data class CoverImage(
    val id: Int,
    @SerialName("original_name") val originalName: String,
    val url: String? = null,
    val filename: String? = null
)
