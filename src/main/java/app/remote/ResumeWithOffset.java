/*
 * Keeps an int offset between suspensions of getRegionsByParent and re-enters that method with 0
 * and this object when resumed.
 */
package app.remote;

// Suspend state of RegionApiService.getRegionsByParent.
public final class ResumeWithOffset extends e8.c_2 {
    public int offset;
    public Object result;
    public int label;
    public final RegionApiService owner;

    public ResumeWithOffset(RegionApiService regionApiService, e8.c_2 continuation) {
        super(continuation);
        this.owner = regionApiService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR adds the sign bit alone, so label 1 reads as 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getRegionsByParent(0, this);
    }
}
