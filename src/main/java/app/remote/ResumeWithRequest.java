/*
 * Keeps a WechatLoginRequest across suspensions of loginWechat; invokeSuspend saves the resumed
 * value and re-enters loginWechat with itself.
 */
package app.remote;

import data.remote.dto.WechatLoginRequest;

// Suspend state of UserApiService.loginWechat.
public final class ResumeWithRequest extends e8.c_2 {
    public Object result;
    public int label;
    public final UserApiService owner;
    public WechatLoginRequest request;

    public ResumeWithRequest(UserApiService userApiService, e8.c_2 continuation) {
        super(continuation);
        this.owner = userApiService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Adds the sign bit and keeps the low bits, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loginWechat(null, this);
    }
}
