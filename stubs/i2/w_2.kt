// Bridge: R8 name of androidx.compose.ui.text.style.TextAlign, boxed from its value.
package i2

import androidx.compose.ui.text.style.TextAlign
import bridge.textAlignOf

fun w_2(value: Int): TextAlign = textAlignOf(value)!!
