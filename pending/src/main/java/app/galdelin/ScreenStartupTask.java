// Split from ScreenStartupTask.java (src/main/java/app/galdelin): its case 4, which R8 merged into
// the app's lambda group, is the body of Coil's DiskLruCache cleanup coroutine (launched in its
// cleanupScope). It calls the private trimToSize() and writeJournal() and reads and writes the
// cache's private fields initialized, closed, mostRecentTrimFailed, mostRecentRebuildFailed,
// operationsSinceRewrite and journalWriter; Coil 2.7 has no callable accessor for them (only
// Kotlin's synthetic access$ methods, which javac does not see) and a Java bridge class cannot
// stand for the final DiskLruCache's fields, so this case cannot compile against the real Coil,
// and the fields, superclass and Unit of the split-off lambda stay in src/. The real Coil runs
// this cleanup itself. The app's cases 0-3 are back in src/.
package app.galdelin;

import app.ui.JumpRopeScreens;
import java.io.IOException;

public final class ScreenStartupTask {
    public final Object invokeSuspend(Object result) {
        Object target = this.receiver;
        switch (index) {
            default:
                ResultKt.throwOnFailure(result);
                coil.disk.DiskLruCache cache = (coil.disk.DiskLruCache) target;
                // The checks and updates below run while holding the cache's monitor, so they do
                // not interleave with other code synchronized on it.
                synchronized (cache) {
                    // Nothing is done unless q is true and r is false.
                    if (!cache.q || cache.r) {
                        return unit;
                    }
                    try {
                        // lets the IOException catch compile against methods that do not declare it
                        if (false) {
                            throw (IOException) null;
                        }
                        // A failing x() only sets s; the n check below still runs.
                        cache.x();
                    } catch (IOException e) {
                        cache.s = true;
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // B() runs only once n reaches 2000. If it fails, t is set and o is
                        // replaced with the result of JumpRopeScreens.bufferedSink.
                        if (cache.n >= 2000) {
                            cache.B();
                        }
                    } catch (IOException e) {
                        cache.t = true;
                        cache.o = JumpRopeScreens.bufferedSink(new ea.f_2());
                    }
                }
                return unit;
        }
    }
}
