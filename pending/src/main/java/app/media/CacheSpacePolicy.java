/*
 * Allows caching only while a shared directory holds fewer than 800 entries, and only for images
 * larger than 100 pixels on each side. The directory count is cached in ContentSlot statics
 * guarded by ContentSlot.lock.
 */
package app.media;

import android.os.SystemClock;

public final class CacheSpacePolicy implements CachePolicy {

    public static final CollectStatesSnapshot Companion = new CollectStatesSnapshot();

    @Override
    public final boolean isEnabled() {
        boolean belowLimit;
        synchronized (ContentSlot.lock) {
            // Re-counts the directory entries at most every 30 calls or 30 seconds
            if (ContentSlot.counter++ >= 30 || SystemClock.uptimeMillis() > ContentSlot.lastCheckTime + 30000L) {
                // After this reset, the next 30 calls see 0 to 29 and reuse the cached flag, and
                // the 31st sees 30 and recounts; a null listing counts as zero entries, so
                // belowLimit becomes true.
                ContentSlot.counter = 0;
                ContentSlot.lastCheckTime = SystemClock.uptimeMillis();
                String[] names = ContentSlot.directory.list();
                int length = (names == null ? new String[0] : names).length;
                ContentSlot.belowLimit = length < 800;
            }
            belowLimit = ContentSlot.belowLimit;
        }
        return belowLimit;
    }

    @Override
    public final boolean shouldUseCache(coil.size.Size size) {
        i1.f_2 width = size.a;

        int imagePixels;
        if (width instanceof e4.a_2) {
            imagePixels = ((e4.a_2) width).j;
        } else {
            imagePixels = Integer.MAX_VALUE;
        }

        // A dimension that is not an e4.a_2 counts as Integer.MAX_VALUE and passes, so 100 by 500
        // returns false while 101 by an unsized height returns true.
        if (imagePixels > 100) {
            i1.f_2 height = size.b;
            int heightPixels = height instanceof e4.a_2 ? ((e4.a_2) height).j : Integer.MAX_VALUE;
            if (heightPixels > 100) {
                return true;
            }
        }
        return false;
    }
}
