/*
 * Holds the app's base colours. Only some names carry their own hex value; the rest alias them, so
 * changing a base value recolours every alias. Capitalised twins get explicit JVM getter names so
 * they can sit beside the lowercase names.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * 应用配色：各页面读取的颜色
 */
object AppPalette {
    // Brand
    val primary = Color(0xFF2979FF)
    /**
     * The explicit getter name keeps Primary from clashing with primary's getPrimary on the JVM.
     */
    @get:JvmName("Primary") val Primary = primary
    val primaryLight = Color(0xFFE3EDFF)
    val primarySurface = Color(0xFFEAF1FF)
    val accent = Color(0xFFFF6D00)
    @get:JvmName("Accent") val Accent = accent
    val emphasisEnd = Color(0xFFFF3D00)

    // Text and icons
    val textPrimary = Color(0xFF1F2329)
    @get:JvmName("TextPrimary") val TextPrimary = textPrimary
    val primaryText = textPrimary
    val titleText = textPrimary
    val cardTitleText = textPrimary
    val labelColor = textPrimary
    val contentColor = textPrimary
    val foreground = textPrimary
    val iconTint = textPrimary
    val exitIconTint = textPrimary
    val textSecondary = Color(0xFF8A9099)
    @get:JvmName("TextSecondary") val TextSecondary = textSecondary
    val secondaryText = textSecondary
    val secondary = textSecondary
    val mutedText = textSecondary
    /**
     * labelText is the brand primary rather than a text grey, so it follows any change to primary.
     */
    val labelText = primary
    val muted = Color(0xFF9AA0A6)
    val subtle = Color(0xFFB0B6BE)
    val textHint = Color(0xFFB8BEC6)
    val hintColor = textHint
    val disabled = Color(0xFFC4C8CE)
    val buttonText = Color.White

    // Surfaces
    val background = Color(0xFFF5F6F8)
    @get:JvmName("Background") val Background = background
    val screenBackground = background
    val pageBackground = background
    val cardBackground = Color.White
    @get:JvmName("CardBackground") val CardBackground = cardBackground
    val surface = cardBackground
    val headerBackground = cardBackground
    /**
     * Label and icon backgrounds share primaryLight with AppColors' PrimaryContainer and info
     * background.
     */
    val labelBackground = primaryLight
    val iconBackground = primaryLight
    val badgeBackground = Color(0xFFFFEFE0)
    val playButtonBackground = Color(0xFFFFF1E8)
    val Track = Color(0xFFE6E8EB)

    // Lines
    val border = Color(0xFFE1E4E8)
    @get:JvmName("Border") val Border = border
    val borderColor = border
    val outline = border
    val inputBorder = border
    /**
     * CardBorder, Error and Track need no JvmName because they have no lowercase twin whose getter
     * could clash.
     */
    val CardBorder = border
    val divider = Color(0xFFEEEFF2)
    val dividerColor = divider
    @get:JvmName("DividerColor") val DividerColor = divider

    // States
    val danger = Color(0xFFE53935)
    val dangerColor = danger
    val destructiveText = danger
    val Error = danger

    // Profile row icons
    val PASSWORD_COLOR = primary
    /**
     * The profile row icon colours follow primary and accent rather than fixed values.
     */
    val DEVICE_COLOR = accent
}
