package app.ui3;

import app.material.f6_2;
import app.material.w6_2;

public final class SnackbarData implements  w6_2  {
    /**
     * Reads message, duration and dismissable from source.a() once, into final fields. Only
     * actionLabel comes from the caller, replacing the source's own label.
     */
    public SnackbarData(f6_2 source, String actionLabel) {
        message = source.a().b();
        duration = source.a().getDuration();
        this.actionLabel = actionLabel;
        dismissable = source.a().c();
    }

    @Override
    public final String a() {
        return this.actionLabel;
    }

    @Override
    public final String b() {
        return this.message;
    }

    @Override
    public final boolean c() {
        return this.dismissable;
    }

    @Override
    public final int getDuration() {
        return this.duration;
    }

    public final String message;
    public final int duration;
    public final String actionLabel;
    public final boolean dismissable;
}
