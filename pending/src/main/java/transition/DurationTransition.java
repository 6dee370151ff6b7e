/*
 * Runs a timed fade for a finished image request. It reads the request's drawable and cache
 * priority, then builds a FadeDrawable lasting durationMillis. It then requires the request to be
 * a LoadedResult or a FailedResult and throws UnhandledEventException for anything else. The
 * constructor rejects durations of zero or below.
 */
package transition;

import android.graphics.drawable.Drawable;

import drawables.FadeDrawable;

import errors.UnhandledEventException;

import app.cache.CachePriority;

import results.FailedResult;
import results.LoadedResult;
import results.Request;

import targets.DisplayTarget;

public final class DurationTransition implements ImageTransition {
    public final DisplayTarget target;
    public final Request request;
    public final int durationMillis;

    public DurationTransition(DisplayTarget target, Request request, int durationMillis) {
        this.target = target;
        this.request = request;
        this.durationMillis = durationMillis;
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.");
        }
    }

    @Override
    public final void run() {
        this.target.getClass();
        Drawable drawable = this.request.getDrawable();
        CachePriority cachePriority = this.request.getOptions().cachePriority;
        Request result = this.request;
        int i = this.durationMillis;
        // cached stays false unless the request is a LoadedResult flagged cached, and its negation
        // is the fade's last argument: a cached load passes false, while a fresh load or a failure
        // passes true.
        boolean cached = false;
        if (result instanceof LoadedResult) {
            if (((LoadedResult) result).cached) {
                cached = true;
            }
        }
        new FadeDrawable(drawable, cachePriority, i, !cached);
        if (result instanceof LoadedResult) {
        } else if (result instanceof FailedResult) {
        } else {
            throw new UnhandledEventException();
        }
    }
}
