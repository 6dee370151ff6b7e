/*
 * Holds one shared back-arrow icon lambda, published as a field that callers read directly.
 */
package app.competition2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The create-competition header's back icon (ScreenLambda kind 8). */
object CompetitionComposables {
    /**
     * Only the icon; the caller's button supplies the click.
     */
    @JvmField val iconContent: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
}
