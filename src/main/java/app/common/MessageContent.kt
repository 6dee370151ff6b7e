/*
 * Shows a list's load error as one full-width text item in the danger colour. It is a function
 * object shaped like lazy-list item content, taking the scope, composer and flags.
 */
package app.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppPalette
import bridge.call

/** A list item showing [errorMessage] (the lists' load error). */
class MessageContent(
    @JvmField val errorMessage: String,
    @JvmField val kind: Int
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * kind is not read, so every instance draws the same layout.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.call {
        // The 16 dp padding applies on all sides, and a long message wraps within the full width.
        Text(errorMessage, Modifier.fillMaxWidth().padding(16.dp), color = AppPalette.danger)
    }
}
