// Bridge: an R8-merged static holder (members from several libraries, despite its package name),
// each member handing on to the real API it stands for.
package io.ktor.util

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import bridge.call

object t_2 {
    /** Int.sp. */
    @JvmStatic @JvmName("Z") fun Z(value: Int): TextUnit = value.sp

    /** Float.coerceIn(minimum, maximum). */
    @JvmStatic fun J(value: Float, minimum: Float, maximum: Float): Float = value.coerceIn(minimum, maximum)

    /** Sets a MutableState<Boolean>. */
    @JvmStatic fun C(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /** Spacer(modifier). */
    @JvmStatic fun z(composer: Composer, modifier: Modifier) = composer.call { Spacer(modifier) }
}
