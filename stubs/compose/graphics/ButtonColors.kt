// Bridge: the name the profile screen's decompiled Java gives the icon tint it reads as a packed
// colour (the palette's icon tint, as the other back icons use it).
package compose.graphics

object ButtonColors {
    @JvmField val DEFAULT_COLORS: Long = n6.AppPalette.iconTint
}
