package app.ui4;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds an AtomicReference that starts at null and a coroutine Mutex, both created per instance
 * and never replaced.
 */
public final class PendingRequest
{
   public final AtomicReference pending;
   public final kotlinx.coroutines.sync.Mutex mutex;

   public PendingRequest()
   {
      pending = new AtomicReference((Object)null);
      mutex = new kotlinx.coroutines.sync.Mutex();
   }
}
