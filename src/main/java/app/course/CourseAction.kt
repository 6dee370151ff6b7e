package app.course

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 课程动作
 * name: 动作名称
 * durationSec: 持续时间(秒)
 * image: 图片
 * cues: 动作要领
 * feelings: 感受描述
 */
@Serializable
data class CourseAction(
    val name: String,
    @SerialName("duration_sec") val durationSec: Int,
    val image: String = "",
    val cues: List<String> = emptyList(),
    val feelings: List<String> = emptyList()
)
