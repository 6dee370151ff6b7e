/*
 * Stores each resumed value and re-enters FirmwareApiService.toggleFirmwareStatusTest with this
 * object, which also carries the label.
 */
package app.remote;

// Suspend state of FirmwareApiService.toggleFirmwareStatusTest.
public final class ResumeWithFlag extends e8.c_2 {
    public Object result;
    public int label;
    public final FirmwareApiService owner;

    public ResumeWithFlag(FirmwareApiService firmwareApiService, e8.c_2 continuation) {
        super(continuation);
        this.owner = firmwareApiService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set without clearing the lower bits, so label 2 reads as 0x80000002
        // afterwards.
        this.label |= Integer.MIN_VALUE;
        return this.owner.toggleFirmwareStatusTest(this);
    }
}
