package app.detail

// ==================== Action detail ====================

data class ActionDetail(
    val title: String,
    val keyPoints: List<String>,
    val feelings: List<String>,
    val diagramDescription: String,
    val time: String,
)
