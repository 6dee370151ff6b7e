package freemode

/** The free-mode screen's speed counter, whose rate entries become the record's speed curve. */
typealias JumpTimer = app.galdelin.JumpCounter
