package bluetooth

/** The achievements screen's body (the grid inside the scaffold padding) as UiHelpers names it. */
typealias ScanScreenBody = app.achievement.ItemsBlockLambda
