// Bridge: R8 names of Ktor's Logging plugin configuration (io.ktor.client.plugins.logging), each
// handing on to the real member. R8 unboxed the LogLevel enum into an int (ordinal + 1).
package y6

import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging

/** Logging.Config.level as R8's unboxed enum: 1 is LogLevel's first constant. */
var Logging.Config.d: Int
    get() = level.ordinal + 1
    set(value) {
        level = LogLevel.entries[value - 1]
    }

/** Logging.Config.logger. */
var Logging.Config.c: Logger
    get() = logger
    set(value) {
        logger = value
    }
