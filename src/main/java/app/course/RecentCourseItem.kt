/*
 * Serializable record of one finished course, with its duration in seconds and its finish time in
 * epoch milliseconds.
 */
package app.course

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obbedex.jump.data.course.RecentCourseItem")
data class RecentCourseItem(
    val courseId: String,
    val title: String,
    val type: String,
    val durationSec: Int,
    val finishedAtEpochMs: Long,
)
