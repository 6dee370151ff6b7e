/*
 * Picks a transition for a finished request. Only a LoadedResult whose connection state is not
 * MEMORY_CACHE gets a DurationTransition with this factory's duration. Every other result,
 * including memory-cache hits, gets a NoneTransition. Two factories are equal exactly when their
 * durations match.
 */
package transition;

import results.LoadedResult;
import results.Request;

import session.ConnectionState;

import targets.DisplayTarget;

public final class DurationTransitionFactory implements TransitionFactory {
    public final int durationMillis;

    public DurationTransitionFactory(int durationMillis) {
        this.durationMillis = durationMillis;
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.");
        }
    }

    @Override
    public final ImageTransition create(DisplayTarget target, Request result) {
        if (!(result instanceof LoadedResult)) {
            return new NoneTransition(target, result);
        }
        if (((LoadedResult) result).connectionState == ConnectionState.MEMORY_CACHE) {
            return new NoneTransition(target, result);
        }
        return new DurationTransition(target, result, this.durationMillis);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof DurationTransitionFactory) && this.durationMillis == ((DurationTransitionFactory) obj).durationMillis) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(false) is 1237, so a 300 ms factory hashes to 300 * 31 + 1237 = 10537;
        // equal durations give equal hashes, which matches equals.
        int hashCode = Boolean.hashCode(false) + (this.durationMillis * 31);
        return hashCode;
    }
}
