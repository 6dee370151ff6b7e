package app.ranking

/**
 * 排行榜用户：显示名、成绩，以及是否显示名次徽章
 */
data class RankUser(
    val name: String,
    val score: String,
    val showMedal: Boolean,
)
