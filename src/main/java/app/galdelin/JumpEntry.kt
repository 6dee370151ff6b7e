package app.galdelin

/** One speed reading of [JumpCounter]: [rate] jumps per minute measured at second [seconds]. */
data class JumpEntry(val seconds: Int, val rate: Int)
