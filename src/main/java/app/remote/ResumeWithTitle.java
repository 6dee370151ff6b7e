/*
 * Holds a title string while getCompetitionItems is suspended, and resumes it by calling
 * getCompetitionItems(null, this).
 */
package app.remote;

// Suspend state of CompetitionApiService.getCompetitionItems.
public final class ResumeWithTitle extends e8.c_2 {
    public Object result;
    public String title;
    public int label;
    public final CompetitionApiService owner;

    public ResumeWithTitle(CompetitionApiService competitionApiService, e8.c_2 continuation) {
        super(continuation);
        this.owner = competitionApiService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR adds just the sign bit, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getCompetitionItems(null, this);
    }
}
