package data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialization goes through the hand-written CompetitionItemSerializer, whose descriptor names
 * come from its own addElement calls. Renaming, reordering or adding a property here must be
 * mirrored there.
 * Fields without a default must be present in the JSON or decoding fails. is_team arrives as an
 * integer while is_active is a boolean, so the two flags are read differently.
 */
@Serializable(with = CompetitionItemSerializer::class)
data class CompetitionItem(
    val id: Int,
    val name: String,
    val category: String,
    @SerialName("sub_category") val subCategory: String? = null,
    val duration: Int? = null,
    @SerialName("duration_max") val durationMax: Int? = null,
    @SerialName("target_count") val targetCount: Int? = null,
    @SerialName("min_players") val minPlayers: Int,
    @SerialName("max_players") val maxPlayers: Int,
    @SerialName("is_team") val isTeam: Int,
    val rules: String,
    @SerialName("technical_req") val technicalReq: String,
    @SerialName("scoring_method") val scoringMethod: String,
    @SerialName("command_sequence") val commandSequence: String,
    @SerialName("venue_size") val venueSize: String,
    @SerialName("referee_count") val refereeCount: Int,
    @SerialName("referee_types") val refereeTypes: String,
    @SerialName("is_active") val isActive: Boolean,
    @SerialName("sort_order") val sortOrder: Int,
    val note: String? = null
)
