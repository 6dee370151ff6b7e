// Bridge: an R8-merged static holder (outlined Compose runtime calls and string building), handing
// on to the real API.
package a0

import androidx.compose.runtime.Composer

object m_2 {
    /** Closes a replaceable group, opens the next one under [key] and reads its remembered slot. */
    @JvmStatic
    fun h(composer: Composer, isNode: Boolean, key: Int): Any? {
        if (isNode) composer.endNode() else composer.endReplaceableGroup()
        composer.startReplaceableGroup(key)
        return composer.rememberedValue()
    }

    /** [value] followed by [suffix]. */
    @JvmStatic fun i(value: Any?, suffix: String): String = "$value$suffix"

    /** Appends [value] and [suffix] to [builder] and returns the text. */
    @JvmStatic fun m(builder: StringBuilder, value: Int, suffix: String): String = builder.append(value).append(suffix).toString()
}
