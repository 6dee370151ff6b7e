/*
 * Holds two untyped values, a label and the last resumed value for
 * TokenRefresher.retryWithTokenRefresh; unlike the other resume classes here, its constructor
 * takes a kotlin.coroutines.Continuation.
 */
package app.remote;

// Suspend state of TokenRefresher.retryWithTokenRefresh.
public final class ResumeWithPair extends e8.c_2 {
    public Object first;
    public Object second;
    public Object result;
    public int label;
    public final TokenRefresher owner;

    public ResumeWithPair(TokenRefresher tokenRefresher, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = tokenRefresher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, so label 1 becomes 0x80000001, before retryWithTokenRefresh is
        // re-entered with null and this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.retryWithTokenRefresh(null, this);
    }
}
