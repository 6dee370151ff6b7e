/*
 * Keeps a login SMS request, the last resumed value and a label while loginSms is suspended, then
 * re-enters loginSms with itself as the continuation.
 */
package app.remote;

import data.remote.dto.LoginSmsRequest;

// Suspend state of UserApiService.loginSms.
public final class ResumeWithConfig extends e8.c_2 {
    public LoginSmsRequest config;
    public Object result;
    public int label;
    public final UserApiService owner;

    public ResumeWithConfig(UserApiService userApiService, e8.c_2 continuation) {
        super(continuation);
        this.owner = userApiService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, so a label of 1 becomes 0x80000001 and its low bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loginSms(null, this);
    }
}
