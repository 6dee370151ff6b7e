/*
 * Wraps content in a Material light scheme mapped from AppPalette and also provides
 * LocalAppColors, so Material components and custom colour reads use the same values.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/** 应用主题：Material 配色取自 [AppPalette]，并提供 [LocalAppColors] */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = AppPalette.primary,
            primaryContainer = AppPalette.primaryLight,
            secondary = AppPalette.accent,
            background = AppPalette.background,
            surface = AppPalette.surface,
            onSurface = AppPalette.textPrimary,
            onSurfaceVariant = AppPalette.textSecondary,
            outline = AppPalette.border,
            error = AppPalette.danger,
        ),
    ) {
        // This provides the same object that is LocalAppColors' default, so reads inside and
        // outside the theme agree.
        CompositionLocalProvider(LocalAppColors provides AppColors, content = content)
    }
}
