// Bridge: an R8-merged static holder (members from several libraries and the app, despite its
// package name), each member handing on to the real API it stands for.
package io.ktor.utils.io

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import bridge.call

object b0_2 {
    /** rememberScrollState(). */
    @Composable @JvmStatic fun E(): ScrollState = rememberScrollState()

    @JvmStatic fun E(composer: Composer): ScrollState = composer.call { rememberScrollState() }

    /** Modifier.verticalScroll(state). */
    @JvmStatic fun J(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
}
