/*
 * Entry with a required id; title, image URL, link URL and sort have defaults, and
 * AdItemSerializer codes it.
 */
package data.remote.dto

import kotlinx.serialization.Serializable

@Serializable(with = AdItemSerializer::class)
data class AdItem(
    val id: Int,
    val title: String? = null,
    val imageUrl: String? = null,
    val linkUrl: String? = null,
    val sort: Int = 0
)
