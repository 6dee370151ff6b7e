/*
 * Contract for producing a decoded value through a coroutine continuation.
 */
package app.render;

import kotlin.coroutines.Continuation;

public interface Decoder {
    public Object decode(Continuation c);
}
