/*
 * Puts two unrelated behaviours behind one four-argument function, with switchIndex choosing
 * between them. Index 0 treats captured as a DoneCallback and returns a Typeface for the given
 * font, weight, style and synthesis. Any other index treats captured as a three-argument content
 * function and calls it, unless the change flags and composer allow the call to be skipped.
 */
package app.text

import android.graphics.Typeface
import app.brush.ContestLayoutParams
import app.compose.Composer
import app.compose.ComposerImpl
import app.font.FontRequest
import app.font.FontResult
import app.font.FontStyle
import app.font.FontSynthesis
import app.font.FontWeight
import app.fontcache.FontLoadResult

// switchIndex 0 resolves a typeface; any other value runs the captured content function
class TypefaceLambda(private val captured: Any, private val switchIndex: Int) : (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (this.switchIndex) {
            0 -> {
                val font = p1 as FontRequest
                val fontWeight = p2 as FontWeight
                val fontStyle = (p3 as FontStyle).value
                val fontSynthesis = (p4 as FontSynthesis).value
                val owner = this.captured as DoneCallback
                val resolved = owner.fontResolver.resolve(font, fontWeight, fontStyle, fontSynthesis)
                // A FontResult already holds its value; any other result is wrapped in a
                // FontLoadResult chained to owner.resolvedFont, and that new wrapper replaces it.
                val loadResult = if (resolved !is FontResult) {
                    // Chain the new result onto the previous one and keep it
                    FontLoadResult(resolved, owner.resolvedFont).also { owner.resolvedFont = it }.value
                } else {
                    resolved.value
                }
                return loadResult as Typeface
            }
            else -> {
                val contentPadding = p1 as ContestLayoutParams
                (p2 as Number).toInt()
                val composer = p3 as Composer
                var changeFlags = (p4 as Number).toInt()
                // Fills the bits under 0x000e only when the caller left them clear: 0x0004 if the
                // composer reports contentPadding as changed, else 0x0002, so flags 0 become 4 or
                // 2.
                if (changeFlags and 0x000e == 0) {
                    changeFlags = changeFlags or if ((composer as ComposerImpl).changed(contentPadding)) 0x0004 else 0x0002
                }
                // Skips only when the bits under 0x028b are exactly 0x82 and the composer is
                // skipping; for example, flags 0x82 skip, but 0x84 do not.
                if (changeFlags and 0x028b == 0x82 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    (this.captured as (Any?, Any?, Any?) -> Any?).invoke(contentPadding, composer, changeFlags and 0x000e)
                }
                return Unit
            }
        }
    }
}
