/*
 * Carries four strings, a label and the last resumed value for checkAppUpdate, and on resume
 * re-enters it with four null arguments and itself.
 */
package app.remote;

// Suspend state of AppUpdateApiService.checkAppUpdate.
public final class ResumeWithFourKeys extends e8.c_2 {
    public String keyA;
    public String keyB;
    public String keyC;
    public String keyD;
    public Object result;
    public int label;
    public final AppUpdateApiService owner;

    public ResumeWithFourKeys(AppUpdateApiService appUpdateApiService, e8.c_2 continuation) {
        super(continuation);
        this.owner = appUpdateApiService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes, so label 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkAppUpdate(null, null, null, null, this);
    }
}
