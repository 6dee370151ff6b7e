/*
 * Holds the back-arrow icon as one shared composable value, so every caller passes the same
 * instance.
 */
package app.action

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The course card's back icon (register/ScreenContent tag 2). */
object ActionDetailLambda {
    /**
     * AutoMirrored flips the arrow in right-to-left layouts, and screen readers announce the
     * description.
     */
    @JvmField val iconContent: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
}
