/*
 * Finishes a request with no animation. It reads the drawable from a LoadedResult or a
 * FailedResult, and it throws UnhandledEventException for any other request type.
 */
package transition;

import android.graphics.drawable.Drawable;

import errors.UnhandledEventException;

import results.FailedResult;
import results.LoadedResult;
import results.Request;

import targets.DisplayTarget;

public final class NoneTransition implements ImageTransition {
    public final DisplayTarget target;
    public final Request request;

    public NoneTransition(DisplayTarget target, Request request) {
        this.target = target;
        this.request = request;
    }

    @Override
    public final void run() {
        Request result = this.request;
        DisplayTarget displayTarget = this.target;
        // Loaded and failed results each carry their own drawable field, so each branch casts the
        // request before reading it.
        if (result instanceof LoadedResult) {
            Drawable drawable = ((LoadedResult) result).drawable;
            displayTarget.getClass();
        } else if (result instanceof FailedResult) {
            Drawable drawable = ((FailedResult) result).drawable;
            displayTarget.getClass();
        } else {
            throw new UnhandledEventException();
        }
    }
}
