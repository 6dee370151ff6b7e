/*
 * Guards an optional source behind a closed flag; the getter and close share one lock on the
 * instance.
 */
package app.session

import app.media.closeQuietly
import io.ktor.utils.io.h0_2

class ChannelSession(private val source: ea.i_2?, override val channel: h0_2) : Device() {
    private var closed = false

    override val session: ea.i_2
        /**
         * Throws once closed, and also throws when source is null.
         */
        @Synchronized get() = if (closed) error("closed") else source!!

    @Synchronized
    override fun close() {
        closed = true
        source?.closeQuietly()
    }
}
