/*
 * Pairs a width and a height; ZERO uses DefaultDimension for both sides.
 */
package app.cache

import app.image.BitmapUtils

/**
 * 尺寸信息类
 */
data class Size(val width: BitmapUtils, val height: BitmapUtils) {
    companion object {
        val ZERO = Size(DefaultDimension, DefaultDimension)
    }
}
