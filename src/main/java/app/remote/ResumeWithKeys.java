/*
 * Holds two strings plus a label and a result for listAds, and on resume calls listAds(null, null,
 * this).
 */
package app.remote;

// Suspend state of AdApiService.listAds.
public final class ResumeWithKeys extends e8.c_2 {
    public String name;
    public String key;
    public Object result;
    public int label;
    public final AdApiService owner;

    public ResumeWithKeys(AdApiService owner, e8.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the rest, so a label of 0 turns into Integer.MIN_VALUE
        // itself.
        this.label |= Integer.MIN_VALUE;
        return this.owner.listAds(null, null, this);
    }
}
