/*
 * Draws one title row of the settings list for a given index, with a divider after every row
 * except the last.
 */
package app.feedback

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppPalette
import app.debug.AppUtils
import app.settings.MenuClickAction

class VersionItemContent(
    private val versions: List<String>,
    private val enabled: Boolean,

    private val onVersionClick: () -> Unit,
    private val onCheckClick: () -> Unit,
    private val onUpdateClick: (String) -> Unit,
    private val onDetailClick: () -> Unit,
) {

    @Composable
    operator fun invoke(
        distance: LazyItemScope,
        int: Int
    ) {

        val title = versions[int]
        // Only the 检查更新 row shows a fixed version text on its right; every other row gets null.
        val currentVersion = if (title == "检查更新") "v1.1.2" else null

        // Gets !enabled, as the header and footer rows do, plus a MenuClickAction built from the
        // title and all four callbacks.
        AppUtils.NavigationItem(
            title,
            currentVersion,
            !enabled,
            MenuClickAction(title, onVersionClick, onCheckClick, onUpdateClick, onDetailClick, 1)
        )
        // With 4 titles, dividers follow indexes 0, 1 and 2, and none follows index 3.
        if (int < versions.size - 1) {
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                thickness = 1.dp,
                color = AppPalette.dividerColor
            )
        }
    }

}
