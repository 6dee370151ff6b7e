/*
 * Stores a SendForgotCodeRequest while sendForgotPasswordCode is suspended, then on resume records
 * the value and calls that method again with this object.
 */
package app.remote;

import data.remote.dto.SendForgotCodeRequest;

// Suspend state of UserApiService.sendForgotPasswordCode.
public final class ResumeWithSession extends e8.c_2 {
    public Object result;
    public int label;
    public final UserApiService owner;
    public SendForgotCodeRequest session;

    public ResumeWithSession(UserApiService userApiService, e8.c_2 continuation) {
        super(continuation);
        this.owner = userApiService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR sets bit 31 alone, which turns label 0 into Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendForgotPasswordCode(null, this);
    }
}
