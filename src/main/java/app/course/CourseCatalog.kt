package app.course

import kotlinx.serialization.Serializable

/**
 * 课程目录
 * courses: 课程列表
*/
@Serializable
data class CourseCatalog(
    val courses: List<Course> = emptyList()
)
