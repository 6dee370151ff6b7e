package app.contest

/** The create-competition form's state, whose 创建竞赛 button the account item content draws. */
typealias ContestUiState = app.competition2.CreateCompetitionUiState
