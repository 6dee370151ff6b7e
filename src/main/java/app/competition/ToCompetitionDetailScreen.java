package app.competition;

import app.remote.CommonUtils;

/**
 * Screen key that carries a competition id. Two keys are equal exactly when their ids match, and
 * the hash is the id's Integer hash.
 */
public final class ToCompetitionDetailScreen implements ScreenKey {
    public final int competitionId;

    public ToCompetitionDetailScreen(int competitionId) {
        this.competitionId = competitionId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ToCompetitionDetailScreen)) {
            return false;
        }
        ToCompetitionDetailScreen other = (ToCompetitionDetailScreen) o;
        return competitionId == other.competitionId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(competitionId);
    }

    @Override
    public final String toString() {
        // Built by CommonUtils.concatIntStrings from the id, the prefix and the closing
        // parenthesis.
        return CommonUtils.concatIntStrings(competitionId, "ToCompetitionDetailScreen(competitionId=", ")");
    }
}
