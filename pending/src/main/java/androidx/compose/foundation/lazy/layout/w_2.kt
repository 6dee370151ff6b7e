/*
 * Disposal callback that holds one object b and a kind a. a() casts b to the type that kind
 * expects and then releases, clears or cancels it. The kinds cover clearing a field, calling b()
 * on a pool once per counted entry, unregistering an activity result launcher key, cancelling
 * callbacks, and removing popups and a dialog. The remaining kinds call a single method on other
 * holders.
 */
package androidx.compose.foundation.lazy.layout

import android.os.Build
import android.os.Parcelable
import android.util.Log
import androidx.activity.result.ActivityResult
import app.material.o3_2
import java.util.concurrent.CopyOnWriteArrayList
import q1.w1_2

class w_2(
    @JvmField val b: Any?,
    @JvmField val a: Int
) : i0.g0_2 {
    override fun a() {
        when (a) {
            0 -> {
                (b as y_2).d = null
            }

            1 -> {
                val pool = b as k0_2
                // The count from pool.d.g() is read once, before the loop, so pool.b() runs
                // exactly that many times even if the pool changes during the loop.
                val count = pool.d.g()
                for (index in 0 until count) {
                    pool.b()
                }
            }

            2 -> {
                // Unregisters the launcher's key and drops any result still pending for it.
                val launcher = (b as d.a_2).a
                var outcome: Any? = null
                // When the launcher is null, outcome stays null and the check at the end throws
                // IllegalStateException.
                if (launcher != null) {
                    val registry = launcher.j
                    val key = launcher.k
                    val pendingResults = registry.g
                    val parsedResults = registry.f
                    // The request code is released only when the key is not in registry.d. Its
                    // mapping is removed from b, and the code is then removed from a.
                    if (!registry.d.contains(key)) {
                        val code = registry.b.remove(key) as Int?
                        if (code != null) {
                            registry.a.remove(code)
                        }
                    }
                    registry.e.remove(key)
                    // Parsed results are logged and then removed. The raw results in g are handled
                    // after them.
                    if (parsedResults.containsKey(key)) {
                        Log.w(
                            "ActivityResultRegistry",
                            a0.m_2.r("Dropping pending result for request ", key, ": ").append(parsedResults.get(key))
                                .toString()
                        )
                        parsedResults.remove(key)
                    }
                    if (pendingResults.containsKey(key)) {
                        // On API 34 and above the result is read through v2.a_2.a. Older versions
                        // read the Parcelable and keep it only if it is an ActivityResult, so any
                        // other stored type is logged as null.
                        if (Build.VERSION.SDK_INT >= 34) {
                            outcome = v2.a_2.a(pendingResults, key)
                        } else {
                            val resultClass = ActivityResult::class.java
                            val parcelable: Parcelable? = pendingResults.getParcelable(key)
                            if (resultClass.isInstance(parcelable)) {
                                outcome = parcelable
                            }
                        }
                        Log.w(
                            "ActivityResultRegistry",
                            "Dropping pending result for request " + key + ": " + (outcome as ActivityResult?)
                        )
                        pendingResults.remove(key)
                    }
                    if (registry.c.get(key) != null) {
                        throw ClassCastException()
                    }
                    // Setting outcome to the unit value lets the null check below pass for an
                    // initialized launcher.
                    outcome = y7.c0.a
                }
                if (outcome == null) {
                    throw IllegalStateException("Launcher has not been initialized")
                }
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                for (callback in (b as d.g_2).b as CopyOnWriteArrayList<c.d_2>) {
                    callback.cancel()
                }
            }

            4 -> {
                val popup = b as o3_2
                // popup.c() runs first. Then both holders are set to null, the popup's layout
                // listener is removed, and the view is taken off with removeViewImmediate.
                popup.c()
                androidx.lifecycle.n0_2.l(popup, null)
                io.ktor.utils.io.h0_2.d0(popup, null)
                popup.p.viewTreeObserver.removeOnGlobalLayoutListener(popup)
                popup.r_2.removeViewImmediate(popup)
            }

            5 -> {
                val dialog = b as n2.q_2
                // dismiss runs before l.c().
                dialog.dismiss()
                dialog.l.c()
            }

            6 -> {
                val popup = b as n2.s_2
                // Same steps as kind 4, without the h0_2.d0 call and without removing the layout
                // listener.
                popup.c()
                androidx.lifecycle.n0_2.l(popup, null)
                popup.r_2.removeViewImmediate(popup)
            }

            7 -> {
                (b as o.d1_2).f()
            }

            8 -> {
                (b as w1_2).a.invoke()
            }

            else -> {
                (b as b0.x0_2).j()
            }
        }
    }
}
