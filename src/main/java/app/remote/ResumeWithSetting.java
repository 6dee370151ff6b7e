/*
 * Holds a RegisterRequest for a suspended register call; resuming saves the value and re-enters
 * register with null and this object.
 */
package app.remote;

import data.remote.dto.RegisterRequest;

// Suspend state of UserApiService.register.
public final class ResumeWithSetting extends e8.c_2 {
    public Object result;
    public int label;
    public final UserApiService owner;
    public RegisterRequest setting;

    public ResumeWithSetting(UserApiService userApiService, e8.c_2 continuation) {
        super(continuation);
        this.owner = userApiService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 1 becomes 0x80000001, because only the sign bit is added.
        this.label |= Integer.MIN_VALUE;
        return this.owner.register(null, this);
    }
}
