/*
 * Body variant that writes its content into an a0_2 channel and may suspend while doing so.
 */
package body;

import io.ktor.utils.io.a0_2;

public abstract class WritableBody extends BodyContent {

    public abstract Object writeTo(a0_2 channel, kotlin.coroutines.Continuation continuation);
}
