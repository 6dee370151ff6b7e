package app.ui4;

import android.widget.Magnifier;

/**
 * Magnifier handle that shows the window at both the source center and its own center when
 * magnifierCenter passes z7.c0.s, and at the source center alone otherwise.
 */
public final class ZoomMagnifier extends PlatformMagnifier {
    public ZoomMagnifier(Magnifier magnifier) {
        super(magnifier);
    }

    @Override
    public final void show(long sourceCenter, long magnifierCenter) {
        if (!Float.isNaN(Float.NaN)) {
            this.magnifier.setZoom(Float.NaN);
        }
        // The four-argument platform show also positions the magnifier window, not just the source
        // point.
        if (z7.c0.s(magnifierCenter)) {
            this.magnifier.show(z0.e_2.d(sourceCenter), z0.e_2.e(sourceCenter), z0.e_2.d(magnifierCenter), z0.e_2.e(magnifierCenter));
        } else {
            this.magnifier.show(z0.e_2.d(sourceCenter), z0.e_2.e(sourceCenter));
        }
    }
}
