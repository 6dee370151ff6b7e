package freemode

/** The free-mode screen's record reporter with the streak it reports. */
typealias RankState = app.galdelin.ModeTimer
