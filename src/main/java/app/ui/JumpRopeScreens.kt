package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocalFireDepartment
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import app.agreement.AgreementText
import bridge.call

/**
 * 跳绳各页面共用的界面部件
 */
object JumpRopeScreens {
    /** The icon beside a calories figure. */
    @JvmStatic
    fun caloriesIcon(): ImageVector = Icons.Filled.LocalFireDepartment

    /** The register form's agreement text ([AgreementText]), called with the Composer. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun agreementText(onLinkClick: Function1<*, *>, composer: Composer, changed: Int) =
        composer.call { AgreementText(onLinkClick as (String) -> Unit) }
}
