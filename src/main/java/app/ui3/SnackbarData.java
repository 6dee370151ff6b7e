package app.ui3;

import androidx.compose.material3.SnackbarDuration;
import androidx.compose.material3.SnackbarVisuals;

public final class SnackbarData implements  SnackbarVisuals  {
    /**
     * Reads action label, duration and dismissable from source's visuals once, into final fields.
     * Only message comes from the caller, replacing the source's own message.
     */
    public SnackbarData(androidx.compose.material3.SnackbarData source, String message) {
        actionLabel = source.getVisuals().getActionLabel();
        duration = source.getVisuals().getDuration();
        this.message = message;
        dismissable = source.getVisuals().getWithDismissAction();
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final String getActionLabel() {
        return this.actionLabel;
    }

    @Override
    public final boolean getWithDismissAction() {
        return this.dismissable;
    }

    @Override
    public final SnackbarDuration getDuration() {
        return this.duration;
    }

    public final String message;
    public final SnackbarDuration duration;
    public final String actionLabel;
    public final boolean dismissable;
}
