/*
 * Describes a region by a required id and name, with an optional code, level, parent, center and
 * timestamps; RegionSerializer performs its encoding and decoding.
 */
package data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = RegionSerializer::class)
data class Region(
    val id: Int,
    val name: String,
    val adcode: String? = null,
    val level: String? = null,
    @SerialName("parent_id") val parentId: Int? = null,
    val center: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("updated_at") val updatedAt: String? = null
)
