/*
 * Resumes RegionApiService.getProvinces: the incoming value is saved in result and the service
 * method is called again with this object.
 */
package app.remote;

// Suspend state of RegionApiService.getProvinces.
public final class ResumeWithItem extends e8.c_2 {
    public Object result;
    public int label;
    public final RegionApiService owner;

    public ResumeWithItem(RegionApiService regionApiService, e8.c_2 continuation) {
        super(continuation);
        this.owner = regionApiService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 1 becomes 0x80000001, since the lower bits survive the OR.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getProvinces(this);
    }
}
