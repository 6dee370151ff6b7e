// Bridge: the names some decompiled Java gives app.theme.AppColors and its CompositionLocal, with the
// colours as packed longs (Java cannot read Color properties).
package material

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object AppColors {
    @JvmField val textColor: Long = app.theme.AppColors.textColor.value.toLong()
}

object AppColorsLocal {
    @JvmField val local: ProvidableCompositionLocal<AppColors> = staticCompositionLocalOf { AppColors }
}
