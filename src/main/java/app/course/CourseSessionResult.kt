package app.course

// ==================== Course session result ====================

data class CourseSessionResult(
    val courseId: String,
    val title: String,
    val type: String,
    val plannedDurationSec: Int,
    val actualDurationSec: Int,
    val calorieEstimate: Int,
    val completed: Boolean = true,
    val finishedAtEpochMs: Long,
)
