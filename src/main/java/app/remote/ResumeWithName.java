/*
 * Carries one string through a suspended refreshToken call and on resume re-enters refreshToken
 * with a null name and itself.
 */
package app.remote;

// Suspend state of UserApiService.refreshToken.
public final class ResumeWithName extends e8.c_2 {
    public String name;
    public Object result;
    public int label;
    public final UserApiService owner;

    public ResumeWithName(UserApiService userApiService, e8.c_2 continuation) {
        super(continuation);
        this.owner = userApiService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 2 becomes 0x80000002, because only the top bit is added.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshToken(null, this);
    }
}
