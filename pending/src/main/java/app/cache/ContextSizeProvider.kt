/*
 * Reports a square size built from the display's longer pixel side; providers with equal contexts
 * are equal and hash alike.
 */
package app.cache

import android.content.Context

/**
 * 基于Context的尺寸提供者
 */
class ContextSizeProvider(val context: Context) : SizeProvider {
    override suspend fun getSize(): Size {
        val displayMetrics = context.resources.displayMetrics
        // A 1080x2400 screen gives 2400, so both sides are 2400.
        val maxSize =
            maxOf(displayMetrics.widthPixels, displayMetrics.heightPixels)

        val dimension = PixelDimension(maxSize)
        return Size(dimension, dimension)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ContextSizeProvider && context == other.context
    }

    override fun hashCode(): Int = context.hashCode()
}
