package app.competition;

/**
 * Singleton action carrying no data: any two instances compare equal, the hash is a fixed
 * constant, and the string form is the bare class name.
 */
public final class ComingSoonShown implements CompetitionAction {
    public static final ComingSoonShown INSTANCE = new ComingSoonShown();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ComingSoonShown)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1261927008;
    }

    @Override
    public final String toString() {
        return "ComingSoonShown";
    }
}
