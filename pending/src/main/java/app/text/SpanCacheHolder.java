package app.text;

import graphics.SpanCache;

import platform.ResetContinuation3;

public final class SpanCacheHolder {

    /**
     * toSpannable casts spanMap to a WeakHashMap and caches the URL spans of annotated text in
     * it when it is non-null.
     */
    public static final SpanCache spanCache;

    static {
        SpanCache cache = new SpanCache(12, false);
        // The span map is only created when the platform check allows it.
        cache.spanMap = ResetContinuation3.isEnabled() ? cache.createSpanMap() : null;
        spanCache = cache;
    }
}
