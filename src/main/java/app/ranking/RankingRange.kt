package app.ranking

/** The period a ranking covers. */
enum class RankingRange { DAY, WEEK }
