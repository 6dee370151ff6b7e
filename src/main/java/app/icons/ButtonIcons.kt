package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.vector.ImageVector

/** 按钮图标 */
object ButtonIcons {
    /** 添加 */
    fun add(): ImageVector = Icons.Filled.Add
}
