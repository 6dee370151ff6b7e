/*
 * Top-level colour constants for screens that import them directly; several names map to the same
 * AppPalette value.
 */
package app.theme

import androidx.compose.ui.graphics.Color

// 页面直接引用的主题颜色，取自 AppPalette

val BrandPrimary: Color = AppPalette.primary
/**
 * AccentBackgroundColor is primaryLight, a blue tint, not a tint of the orange accent.
 */
val AccentColor: Color = AppPalette.accent
val AccentBackgroundColor: Color = AppPalette.primaryLight
val ButtonContainerColor: Color = AppPalette.primary
val TitleTextColor: Color = AppPalette.titleText
val TextPrimary: Color = AppPalette.textPrimary
val TextPrimaryColor: Color = AppPalette.textPrimary
val TextSecondary: Color = AppPalette.textSecondary
val TextSecondaryColor: Color = AppPalette.textSecondary
val SecondaryTextColor: Color = AppPalette.textSecondary
val DangerRed: Color = AppPalette.danger
