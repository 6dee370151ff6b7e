/*
 * Provides the send-code text button twice: as a composable, and as an overload taking the
 * Composer that turns a null modifier into Modifier and delegates.
 */
package app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.AppPalette
import bridge.call

/** A form's send-code button, showing [label] (the countdown while one runs). */
@Composable
fun VerifyCodeButton(label: String, onClick: () -> Unit, enabled: Boolean, modifier: Modifier = Modifier) =
    TextButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        // The label colour follows enabled: primary when the button can be tapped, the hint grey
        // when it cannot.
        Text(label, color = if (enabled) AppPalette.primary else AppPalette.textHint)
    }

/** [VerifyCodeButton] called with the Composer. */
fun VerifyCodeButton(label: String, onClick: () -> Unit, enabled: Boolean, modifier: Modifier?, composer: Composer, changed: Int) =
    composer.call { VerifyCodeButton(label, onClick, enabled, modifier ?: Modifier) }
