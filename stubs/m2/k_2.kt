// Bridge: R8 name of androidx.compose.ui.viewinterop's AndroidView, called with the Composer and
// its `$default` mask.
@file:Suppress("UNCHECKED_CAST")

package m2

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import bridge.call
import bridge.isDefault

object k_2 {
    /** AndroidView(factory, modifier, update). */
    @JvmStatic
    fun b(factory: Function1<*, *>, modifier: Modifier?, update: Function1<*, *>?, composer: Composer, changed: Int, default: Int) =
        composer.call {
            AndroidView(
                factory as (Context) -> View,
                if (default.isDefault(1)) Modifier else modifier ?: Modifier,
                if (default.isDefault(2) || update == null) { _ -> } else update as (View) -> Unit,
            )
        }
}
