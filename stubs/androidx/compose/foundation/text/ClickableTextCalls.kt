// Bridge: ClickableText as the decompiled code calls it, with the Composer; R8 folded the call's
// `$default` mask away, so the null and zero arguments stand for ClickableText's own defaults.
@file:Suppress("DEPRECATION")

package androidx.compose.foundation.text

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import bridge.call

fun ClickableText(text: AnnotatedString, modifier: Modifier?, style: TextStyle?, softWrap: Boolean, overflow: Int,
                  maxLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, onClick: (Int) -> Unit,
                  composer: Composer, changed: Int) = composer.call {
    ClickableText(text, modifier ?: Modifier, style ?: TextStyle.Default, onClick = onClick)
}
