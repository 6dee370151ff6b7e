// Bridge: an R8-merged static holder (not Nordic code; members from several libraries and the app),
// each member handing on to the real API it stands for.
package no.nordicsemi.android.ble

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

object e_2 {
    /** Modifier.statusBarsPadding(). */
    @JvmStatic fun G0(modifier: Modifier): Modifier = modifier.statusBarsPadding()

    /** Modifier.imePadding(). */
    @JvmStatic fun Y(modifier: Modifier): Modifier = modifier.imePadding()
}
