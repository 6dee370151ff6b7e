/*
 * Body for creating a competition; only name and competitionMode are required, the other fields
 * default to null, zero or empty strings.
 */
package data.remote.dto

import kotlinx.serialization.Serializable

@Serializable(with = CreateCompetitionRequestSerializer::class)
data class CreateCompetitionRequest(
    val name: String,
    val itemId: Int? = null,
    val competitionMode: Int,
    val maxAttempts: Int = 0,
    val startTime: String? = null,
    val endTime: String? = null,
    val useInvitationCode: Int = 0,
    val invitationCode: String = "",
    val rewards: String = "",
    val description: String = ""
)
