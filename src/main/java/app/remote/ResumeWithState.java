/*
 * Keeps a ResetPasswordByCodeRequest during a suspended resetPasswordByCode and re-enters that
 * method with itself once a value arrives.
 */
package app.remote;

import data.remote.dto.ResetPasswordByCodeRequest;

// Suspend state of UserApiService.resetPasswordByCode.
public final class ResumeWithState extends e8.c_2 {
    public Object result;
    public int label;
    public final UserApiService owner;
    public ResetPasswordByCodeRequest state;

    public ResumeWithState(UserApiService userApiService, e8.c_2 continuation) {
        super(continuation);
        this.owner = userApiService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and leaves the lower 31 bits as they were, so 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resetPasswordByCode(null, this);
    }
}
