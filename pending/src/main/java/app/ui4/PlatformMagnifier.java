package app.ui4;

import android.widget.Magnifier;

/**
 * MagnifierHandle backed by an android Magnifier. show places it from the source center alone and
 * ignores magnifierCenter. dismiss, update and getSize go straight to the platform widget.
 */
public class PlatformMagnifier implements MagnifierHandle {
    public final Magnifier magnifier;

    public PlatformMagnifier(Magnifier magnifier) {
        this.magnifier = magnifier;
    }

    @Override
    public void show(long sourceCenter, long magnifierCenter) {
        this.magnifier.show(z0.e_2.d(sourceCenter), z0.e_2.e(sourceCenter));
    }

    public final void dismiss() {
        this.magnifier.dismiss();
    }

    public final long getSize() {
        // Pixel width and height are combined into one long by io.ktor.utils.io.h0_2.n.
        return io.ktor.utils.io.h0_2.n(this.magnifier.getWidth(), this.magnifier.getHeight());
    }

    public final void update() {
        this.magnifier.update();
    }
}
