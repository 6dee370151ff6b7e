/*
 * Resumes CompetitionApiService.getOnlineCompetitions by storing the resumed value and passing
 * this object back as its continuation.
 */
package app.remote;

// Suspend state of CompetitionApiService.getOnlineCompetitions.
public final class ResumeWithCount extends e8.c_2 {
    public Object result;
    public int label;
    public final CompetitionApiService owner;

    public ResumeWithCount(CompetitionApiService competitionApiService, e8.c_2 continuation) {
        super(continuation);
        this.owner = competitionApiService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE flips only the sign bit, so label 0 becomes 0x80000000 and is
        // then negative.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getOnlineCompetitions(this);
    }
}
