/*
 * Carries a LoginPhoneRequest through a suspended loginPhone; invokeSuspend stores the value and
 * calls loginPhone(null, this).
 */
package app.remote;

import data.remote.dto.LoginPhoneRequest;

// Suspend state of UserApiService.loginPhone.
public final class ResumeWithStatus extends e8.c_2 {
    public Object result;
    public int label;
    public final UserApiService owner;
    public LoginPhoneRequest status;

    public ResumeWithStatus(UserApiService userApiService, e8.c_2 continuation) {
        super(continuation);
        this.owner = userApiService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only bit 31 is set, so label 1 reads as 0x80000001 afterwards.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loginPhone(null, this);
    }
}
