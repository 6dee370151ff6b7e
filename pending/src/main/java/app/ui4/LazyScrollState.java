package app.ui4;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

/**
 * Scroll state built from snapshot int states for the position, the viewport size and a maximum
 * position that starts at Integer.MAX_VALUE, with a q.o_2 created from an ObservedCallback doing
 * the scrolling. Forward and backward scrollability come from i0.r.A states over ScrollCondition
 * lambdas of kinds 3 and 2. Methods a and b read those booleans, c and d delegate to the
 * scrollable state, and e runs a block at a MutatePriority through it. A static saver pairs
 * ScrollPositionSaver with ResetContinuation3.restoreScrollState.
 */
public final class LazyScrollState implements q.j1_2 {
    public static final androidx.compose.foundation.lazy.layout.d0 saver;
    public static final LazyScrollStateCompanion Companion = new LazyScrollStateCompanion();
    public float pendingDelta;
    public final ParcelableSnapshotMutableIntState position;
    public final ParcelableSnapshotMutableIntState viewportSize;
    public final s.l_2 interactionSource;
    public final ParcelableSnapshotMutableIntState maxPosition;
    public final q.o_2 scrollableState;
    public final i0.e0 canScrollForwardState;
    public final i0.e0 canScrollBackwardState;

    static {
        ResetContinuation3 restore = ResetContinuation3.restoreScrollState;
        androidx.compose.foundation.lazy.layout.d0 defaultSaver = r0.n_2.a;
        saver = new androidx.compose.foundation.lazy.layout.d0(18, ScrollPositionSaver.INSTANCE, restore);
    }

    public LazyScrollState(int initial) {
        this.position = i0.r.G(initial);
        this.viewportSize = i0.r.G(0);
        this.interactionSource = new s.l_2();
        // Starts at Integer.MAX_VALUE, so until it is lowered no position counts as past the end.
        this.maxPosition = i0.r.G(Integer.MAX_VALUE);
        ObservedCallback callback = new ObservedCallback(this, 3);
        this.scrollableState = new q.o_2(callback);
        // Kind 3 feeds a(), the forward check; kind 2 on the next line feeds b(), the backward
        // one.
        this.canScrollForwardState = i0.r.A(new ScrollCondition(this, 3));
        this.canScrollBackwardState = i0.r.A(new ScrollCondition(this, 2));
    }

    @Override
    public final boolean a() {
        return ((Boolean) this.canScrollForwardState.getValue()).booleanValue();
    }

    @Override
    public final boolean b() {
        return ((Boolean) this.canScrollBackwardState.getValue()).booleanValue();
    }

    @Override
    public final boolean c() {
        return this.scrollableState.c();
    }

    @Override
    public final float d(float f) {
        return this.scrollableState.d(f);
    }

    @Override
    public final Object e(MutatePriority mutatePriority, kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation) {
        Object result = this.scrollableState.e(mutatePriority, block, continuation);
        // A suspended marker is handed back unchanged so the caller suspends; any finished result
        // is replaced by y7.c0.a.
        if (result == d8.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return y7.c0.a;
    }
}
