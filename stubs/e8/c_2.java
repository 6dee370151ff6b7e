package e8;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Bridge: the R8 name of Kotlin's ContinuationImpl, the base of the compiler's suspend-function
 * state objects (decompiled Java code extends it).
 */
public abstract class c_2 extends ContinuationImpl {
    public c_2(Continuation<Object> completion) {
        super(completion);
    }
}
