package app.data

import data.remote.dto.TrainingStatisticsDto

/** The signed-in user's totals, as the statistics loader stores them for the profile card. */
typealias JumpStats = TrainingStatisticsDto
