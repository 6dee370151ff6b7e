/*
 * Holds a BindWechatMobileRequest plus a label and a result while bindWechatMobile is suspended,
 * and hands itself back to that method on resume.
 */
package app.remote;

import data.remote.dto.BindWechatMobileRequest;

// Suspend state of UserApiService.bindWechatMobile.
public final class ResumeWithRecord extends e8.c_2 {
    public Object result;
    public int label;
    public final UserApiService owner;
    public BindWechatMobileRequest request;

    public ResumeWithRecord(UserApiService userApiService, e8.c_2 continuation) {
        super(continuation);
        this.owner = userApiService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is ORed in, so label 1 reads as 0x80000001 afterwards.
        this.label |= Integer.MIN_VALUE;
        return this.owner.bindWechatMobile(null, this);
    }
}
