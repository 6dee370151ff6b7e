// Bridge: R8-merged getters of androidx.compose.material.icons, handing on to the real icons.
package app.ui.training

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Settings
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Hands back the library's ArrowBack, Settings and EmojiEvents icons.
 */
object i_2 {
    @JvmStatic fun x(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
    @JvmStatic fun B(): ImageVector = Icons.Filled.Settings
    @JvmStatic fun E(): ImageVector = Icons.Filled.EmojiEvents
}
