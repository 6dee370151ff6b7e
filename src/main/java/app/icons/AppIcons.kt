package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * 按钮与列表行的图标
 */
object AppIcons {
    /** The icon of a "create" button. */
    fun createIcon(): ImageVector = Icons.Filled.Add

    /** The chevron at the end of a list row that opens another page. */
    fun trailingIcon(): ImageVector = Icons.Filled.ChevronRight
}
