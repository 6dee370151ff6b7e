// Bridge: R8 name of androidx.compose.ui.geometry's Offset(x, y) factory, merged with an app composable.
package app.debug

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import app.ranking.LoadingIndicator
import bridge.call

object c0 {
    @JvmStatic fun d(x: Float, y: Float): Offset = Offset(x, y)

    /** App code merged here: row [index] of a list still loading, a blank card in the row's place. */
    @JvmStatic
    fun a(index: Int, composer: Composer, changed: Int) = composer.call {
        LoadingIndicator(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp).height(64.dp))
    }
}
