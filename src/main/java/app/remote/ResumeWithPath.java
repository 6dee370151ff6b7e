/*
 * Carries a key and a path string for checkFirmware and, when resumed, records the value and calls
 * checkFirmware(null, null, this).
 */
package app.remote;

// Suspend state of FirmwareApiService.checkFirmware.
public final class ResumeWithPath extends e8.c_2 {
    public String key;
    public String path;
    public Object result;
    public int label;
    public final FirmwareApiService owner;

    public ResumeWithPath(FirmwareApiService firmwareApiService, e8.c_2 continuation) {
        super(continuation);
        this.owner = firmwareApiService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 0 becomes 0x80000000 here, and any low bits that were already set are kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkFirmware(null, null, this);
    }
}
