/*
 * Holds a coroutine Mutex and a URL string for refreshTokenIfNeeded, saving each resumed value and
 * re-entering that method with itself.
 */
package app.remote;

// Suspend state of TokenRefresher.refreshTokenIfNeeded.
public final class ResumeWithUrl extends e8.c_2 {
    public kotlinx.coroutines.sync.Mutex mutex;
    public Object result;
    public int label;
    public final TokenRefresher owner;
    public String url;

    public ResumeWithUrl(TokenRefresher tokenRefresher, e8.c_2 continuation) {
        super(continuation);
        this.owner = tokenRefresher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit only, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshTokenIfNeeded(this);
    }
}
