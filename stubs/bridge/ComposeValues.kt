// Bridge support: values as decompiled code passes them to the bridges. Kotlin callers pass a
// Color or TextUnit, the decompiled Java the same value as its raw packed long.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package bridge

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

fun colorOf(value: Any?): Color = when (value) {
    is Color -> value
    is Number -> Color(value.toLong().toULong())
    else -> Color.Unspecified
}

fun textUnitOf(value: Any?): TextUnit = when (value) {
    is TextUnit -> value
    is Number -> TextUnit(value.toLong())
    else -> TextUnit.Unspecified
}

/** True when bit [index] of a Compose `$default` mask asks for the parameter's default. */
fun Int.isDefault(index: Int): Boolean = this and (1 shl index) != 0

fun textOverflowOf(value: Int): TextOverflow = TextOverflow(value)

fun textAlignOf(value: Any?): TextAlign? = when (value) {
    is TextAlign -> value
    is Int -> TextAlign(value)
    else -> null
}
