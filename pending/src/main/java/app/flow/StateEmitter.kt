/*
 * Replaces r's value: an old value is reported to plugin through m_2 and cleared, then n_2(c) is
 * reported and stored.
 */
package app.flow

import androidx.compose.runtime.MutableState
import s.l_2
import s.m_2
import s.n_2

internal suspend fun StateEmitter(r: MutableState<n_2?>, c: Long, plugin: l_2?)  {
    val existing = r.value
    if (existing != null) {
        val stats = m_2(existing)
        plugin?.b(stats)
        r.value = null
    }
    val inflight = n_2(c)
    plugin?.b(inflight)
    r.value = inflight
}
