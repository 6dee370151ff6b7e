/*
 * Keeps a SendSmsCodeRequest across suspensions of sendSmsCode and, on resume, stores the value
 * and calls sendSmsCode(null, this).
 */
package app.remote;

import data.remote.dto.SendSmsCodeRequest;

// Suspend state of UserApiService.sendSmsCode.
public final class ResumeWithUser extends e8.c_2 {
    public Object result;
    public int label;
    public final UserApiService owner;
    public SendSmsCodeRequest user;

    public ResumeWithUser(UserApiService userApiService, e8.c_2 continuation) {
        super(continuation);
        this.owner = userApiService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Bit 31 is ORed in and the rest are kept, so 0 turns into Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendSmsCode(null, this);
    }
}
