// The app's DisposableEffect result group under its R8 name: kind 4 removes the lifecycle observer
// it was given from its owner when the effect leaves the composition.
package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class b1_2(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val observer: Any?) : DisposableEffectResult {
    override fun dispose() {
        (owner as LifecycleOwner).lifecycle.removeObserver(observer as LifecycleObserver)
    }
}
