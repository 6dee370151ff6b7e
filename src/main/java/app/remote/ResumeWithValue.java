/*
 * Resumes getCompetitionCategories by saving the incoming value and passing this object back as
 * its continuation.
 */
package app.remote;

// Suspend state of CompetitionApiService.getCompetitionCategories.
public final class ResumeWithValue extends e8.c_2 {
    public Object result;
    public int label;
    public final CompetitionApiService owner;

    public ResumeWithValue(CompetitionApiService competitionApiService, e8.c_2 continuation) {
        super(continuation);
        this.owner = competitionApiService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getCompetitionCategories(this);
    }
}
