// Bridge: the icon getters the training screens' Java reads under this name, handing on to the ones
// TrainingComposables holds.
package app.ui.training

import androidx.compose.ui.graphics.vector.ImageVector

object TrainingIcons {
    @JvmStatic fun getArrowBackIcon(): ImageVector = TrainingComposables.getArrowBackIcon()
}
