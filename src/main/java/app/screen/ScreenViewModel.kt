package app.screen

/** The competition tab's ViewModel under the name the shared lambdas give it. */
typealias ScreenViewModel = app.competition.CompetitionViewModel
