package app.ui4;

import android.content.Context;
import android.widget.EdgeEffect;

/**
 * Platform EdgeEffect that fixes an edge size from the context at construction, and clears
 * pullDistance to zero before each pull, release or absorb is passed on to the platform.
 */
public final class EdgeStretchEffect extends EdgeEffect {

    public final float edgeSize;
    /**
     * This class writes only 0 here; every override resets it before calling super.
     */
    public float pullDistance;

    public EdgeStretchEffect(Context context) {
        super(context);
        this.edgeSize = io.ktor.util.t_2.o(context).f * 1;
    }

    @Override // android.widget.EdgeEffect
    public final void onAbsorb(int i) {
        this.pullDistance = 0.0f;
        super.onAbsorb(i);
    }

    @Override // android.widget.EdgeEffect
    public final void onPull(float f, float f2) {
        this.pullDistance = 0.0f;
        super.onPull(f, f2);
    }

    @Override // android.widget.EdgeEffect
    public final void onRelease() {
        this.pullDistance = 0.0f;
        super.onRelease();
    }

    @Override // android.widget.EdgeEffect
    public final void onPull(float f) {
        this.pullDistance = 0.0f;
        super.onPull(f);
    }
}
