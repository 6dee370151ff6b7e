/*
 * Watches memory pressure and connectivity for an image loader that it holds only through a
 * WeakReference, so the monitor does not keep the loader reachable. Each callback first checks
 * that reference and shuts the monitor down through stop once the loader is gone.
 * startNetworkMonitor picks a connectivity observer and seeds online from it, while onTrimMemory
 * forwards trim levels to the loader's memory cache. Every method is synchronized on this
 * instance, which serialises access to networkObserver, stopped and the reference.
 */
package app.media;

import a1.f1_2;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

public final class MemoryAndNetworkMonitor implements ComponentCallbacks2  {

    public static final MonitorCompanion Companion = new MonitorCompanion();

    public final WeakReference loaderRef;

    public Context context;

    public c4.g_2 networkObserver;

    public boolean online = true;

    public boolean stopped;

    public MemoryAndNetworkMonitor(s3.l_2 imageLoader) {
        this.loaderRef = new WeakReference<>(imageLoader);
    }

    public final synchronized void startNetworkMonitor() {
        s3.l_2 imageLoader = (s3.l_2) this.loaderRef.get();
        if (imageLoader == null) {
            stop();
            return;
        }

        // A second call keeps the existing observer, so the observer is chosen at most once per
        // monitor.
        if (this.networkObserver != null) {
            return;
        }

        c4.g_2 networkObserver;

        // Falls back to f1_2(22) when imageLoader.d.b is false, when there is no
        // ConnectivityManager, when ACCESS_NETWORK_STATE is not granted (checkSelfPermission
        // returns 0 only when granted), or when building b5.l_2 throws.
        if (!imageLoader.d.b) {
            networkObserver = new f1_2(22);
        } else {
            Context appContext = imageLoader.a_4;
            ConnectivityManager connectivityManager = appContext.getSystemService(ConnectivityManager.class);

            if (connectivityManager == null || ContextCompat.checkSelfPermission(appContext, "android.permission.ACCESS_NETWORK_STATE") != 0) {
                networkObserver = new f1_2(22);
            } else {
                try {
                    networkObserver = new b5.l_2(connectivityManager, this);
                } catch (Exception e) {
                    networkObserver = new f1_2(22);
                }
            }
        }

        this.networkObserver = networkObserver;
        // online starts from the chosen observer's d() result rather than keeping its initial
        // true.
        this.online = networkObserver.d();
    }

    public final synchronized void stop() {
        // The stopped flag makes the teardown run once; later calls from any callback return
        // immediately.
        if (this.stopped) {
            return;
        }
        this.stopped = true;
        Context context = this.context;
        if (context != null) {
            context.unregisterComponentCallbacks(this);
        }

        c4.g_2 networkObserver = this.networkObserver;
        if (networkObserver != null) {
            networkObserver.shutdown();
        }

        // Clearing the reference makes later callbacks find no loader and take the stop path.
        this.loaderRef.clear();
    }

    @Override
    public final synchronized void onConfigurationChanged(Configuration newConfig) {
        if ((s3.l_2) this.loaderRef.get() == null) {
            stop();
        }
    }

    @Override
    public final synchronized void onLowMemory() {
        // 80 is TRIM_MEMORY_COMPLETE, so low memory takes the full-clear path in onTrimMemory.
        onTrimMemory(80);
    }

    @Override
    public final synchronized void onTrimMemory(int level) {
        s3.l_2 imageLoader = (s3.l_2) this.loaderRef.get();
        if (imageLoader == null) {
            stop();
            return;
        }

        b4.d_2 memoryCacheValue = (b4.d_2) imageLoader.c.getValue();
        if (memoryCacheValue != null) {
            memoryCacheValue.a.j(level);
            b4.i_2 memoryCache = memoryCacheValue.b;

            synchronized(memoryCache) {
                // Part a always receives the level first; part b is then cleared for levels such
                // as 40 or 80, but not for 20 (TRIM_MEMORY_UI_HIDDEN) or for levels under 10.
                if (level >= 10 && level != 20) {
                    memoryCache.a();
                }
            }
        }
    }
}
