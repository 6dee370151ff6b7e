package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocalFireDepartment
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * 跳绳各页面共用的界面部件
 */
object JumpRopeScreens {
    /** The icon beside a calories figure. */
    @JvmStatic
    fun caloriesIcon(): ImageVector = Icons.Filled.LocalFireDepartment
}
