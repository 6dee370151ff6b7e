/*
 * Picks a magnifier wrapper around android.widget.Magnifier from an int kind set at construction;
 * createMagnifier and isSupported switch on the same kind, so a kind's support answer and the
 * wrapper it builds always match.
 */
package app.ui4;

import android.view.View;
import android.widget.Magnifier;

/**
 * Legacy (kind 0) reports unsupported and builds PlatformMagnifier. Modern and any other kind
 * build ZoomMagnifier. android.widget.Magnifier requires API 28.
 */
public final class MagnifierFactoryImpl implements MagnifierFactory {
    public static final MagnifierFactoryImpl Legacy = new MagnifierFactoryImpl(0);
    public static final MagnifierFactoryImpl Modern = new MagnifierFactoryImpl(1);
    /**
     * Fixed once built; any value other than 0 takes the default branches, same as Modern.
     */
    public final int kind;

    public MagnifierFactoryImpl(int kind) {
        this.kind = kind;
    }

    @Override
    public final MagnifierHandle createMagnifier(View view, long sourceSize, androidx.compose.ui.unit.Density density) {
        switch (this.kind) {
            case 0:
                // sourceSize and density are not read by either branch.
                return new PlatformMagnifier(new Magnifier(view));
            default:
                return new ZoomMagnifier(new Magnifier(view));
        }
    }

    @Override
    public final boolean isSupported() {
        switch (this.kind) {
            case 0:
                return false;
            default:
                return true;
        }
    }
}
