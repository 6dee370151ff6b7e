/*
 * Lazy-list item content with no parameters: a full-width box centering an ActionButton tinted
 * with the primary palette color. Being a singleton object, the same instance serves every use.
 */
package app.profile.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import bridge.call
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.material.ActionButton
import app.theme.AppPalette

object EmptyItemContent : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.call {
        // Padding comes after fillMaxWidth, so it is taken inside the full width; on a 360 dp row
        // the button gets 296 dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(32.dp),
            contentAlignment = Alignment.Center
        ) {
            ActionButton(color = AppPalette.primary)
        }
    }
}
