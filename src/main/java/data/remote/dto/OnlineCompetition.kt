/*
 * Holds one online competition as a serializable record, with snake_case keys mapped through
 * SerialName and defaults covering any field the payload omits.
 */
package data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoding and decoding go through OnlineCompetitionSerializer, so renaming a property or changing
 * a default here has to be matched there. name is the only property without a default, so a caller
 * must always supply it. useInvitationCode and isPublic are Ints rather than Booleans, defaulting
 * to 0 and 1.
 */
@Serializable(with = OnlineCompetitionSerializer::class)
data class OnlineCompetition(
    val id: Int? = null,
    val name: String,
    val description: String = "",
    @SerialName("organizer_id") val organizerId: Int? = null,
    val organizer: UserInfo? = null,
    @SerialName("item_id") val itemId: Int? = null,
    val item: CompetitionItem? = null,
    @SerialName("competition_mode") val competitionMode: Int = 0,
    @SerialName("max_attempts") val maxAttempts: Int = 0,
    @SerialName("start_time") val startTime: String? = null,
    @SerialName("end_time") val endTime: String? = null,
    @SerialName("use_invitation_code") val useInvitationCode: Int = 0,
    @SerialName("invitation_code") val invitationCode: String = "",
    val rewards: String = "",
    val status: Int = 1,
    @SerialName("is_public") val isPublic: Int = 1,
    @SerialName("participant_count") val participantCount: Int = 0,
    @SerialName("record_count") val recordCount: Int = 0,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("updated_at") val updatedAt: String? = null
)
