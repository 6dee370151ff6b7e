/*
 * Body whose content comes from a FreeModeStartCoroutine writer invoked with the target channel.
 * It carries a content type given by the caller, no length and no trailers.
 */
package body;

import media.headers.g0_2;
import media.headers.j_2;

import io.ktor.utils.io.a0_2;

import app.galdelin.FreeModeStartCoroutine;

import y7.c0;

public final class WriteBodyContent extends WritableBody {

    public final FreeModeStartCoroutine writer;

    public final j_2 contentType;

    public WriteBodyContent(FreeModeStartCoroutine writer, j_2 contentType) {
        this.writer = writer;
        this.contentType = contentType;
    }

    @Override
    public final j_2 contentType() {
        return this.contentType;
    }

    @Override
    public final Long contentLength() {
        // Null leaves the length unknown to callers.
        return null;
    }

    @Override
    public final g0_2 trailers() {
        return null;
    }

    @Override
    public final Object writeTo(a0_2 channel, kotlin.coroutines.Continuation continuation) {
        Object result = this.writer.invoke(channel, continuation);
        // A suspension marker must be passed back up so that the caller suspends; any other result
        // is dropped and replaced by c0.a.
        if (result == d8.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return c0.a;
    }
}
