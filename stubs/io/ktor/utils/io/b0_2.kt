// Bridge: an R8-merged static holder (members from several libraries and the app, despite its
// package name), each member handing on to the real API it stands for.
package io.ktor.utils.io

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.components.EmptyState
import app.ui.components.PhoneField
import bridge.call
import bridge.isDefault

object b0_2 {
    /** rememberScrollState(). */
    @Composable @JvmStatic fun E(): ScrollState = rememberScrollState()

    @JvmStatic fun E(composer: Composer): ScrollState = composer.call { rememberScrollState() }

    /** Modifier.verticalScroll(state). */
    @JvmStatic fun J(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    /** The app's EmptyState. */
    @Composable
    @JvmStatic
    fun a(title: String, modifier: Modifier = Modifier, icon: ImageVector? = null, description: String? = null,
          action: (@Composable () -> Unit)? = null, compact: Boolean = false) =
        EmptyState(title, modifier, icon, description, action, compact)

    /** EmptyState called with the Composer and its `$default` mask. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(title: String, modifier: Modifier?, icon: ImageVector?, description: String?, action: Any?, compact: Boolean,
          composer: Composer, changed: Int, default: Int) = composer.call {
        EmptyState(
            title,
            if (default.isDefault(1)) Modifier else modifier ?: Modifier,
            if (default.isDefault(2)) null else icon,
            if (default.isDefault(3)) null else description,
            if (default.isDefault(4)) null else action as (@Composable () -> Unit)?,
            !default.isDefault(5) && compact,
        )
    }

    /** The app's PhoneField. */
    @Composable
    @JvmStatic
    fun j(value: String, onValueChange: (String) -> Unit, label: String, modifier: Modifier = Modifier, enabled: Boolean = true) =
        PhoneField(value, onValueChange, label, modifier, enabled)
}
