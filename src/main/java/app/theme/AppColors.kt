/*
 * Exposes the theme colours under the names screens use. Each is an alias of an AppPalette entry
 * except surfaceVariant, successBackground and successContent, which are fixed values. The object
 * is published through a static composition local.
 */
package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * 主题颜色：由 [LocalAppColors] 提供给界面
 */
object AppColors {
    val primary = AppPalette.primary
    /**
     * Without its own JVM getter name, Primary would compile to the same getPrimary as primary and
     * clash.
     */
    @get:JvmName("Primary") val Primary = primary
    val PrimaryContainer = AppPalette.primaryLight
    val accent = AppPalette.accent
    val highlight = AppPalette.accent
    val textPrimary = AppPalette.textPrimary
    val textColor = textPrimary
    val iconTint = AppPalette.textSecondary
    val textSecondary = AppPalette.textSecondary
    @get:JvmName("TextSecondary") val TextSecondary = textSecondary
    val secondaryText = textSecondary
    val muted = AppPalette.muted
    @get:JvmName("Muted") val Muted = muted
    val background = AppPalette.background
    val cardBackground = AppPalette.cardBackground
    @get:JvmName("Surface") val Surface = cardBackground
    val surface = cardBackground
    val surfaceVariant = Color(0xFFF0F2F5)
    val bottomBarBackground = cardBackground
    val border = AppPalette.border
    val Outline = border
    val divider = AppPalette.divider
    val dividerColor = divider
    val danger = AppPalette.danger
    val infoBackground = AppPalette.primaryLight
    val infoContent = AppPalette.primary
    val successBackground = Color(0xFFE8F5E9)
    val successContent = Color(0xFF2E7D32)
}

/**
 * The default is AppColors itself, so reads outside AppTheme get the same colours. Because the
 * local is static, providing a new value recomposes the whole subtree.
 */
val LocalAppColors = staticCompositionLocalOf { AppColors }
