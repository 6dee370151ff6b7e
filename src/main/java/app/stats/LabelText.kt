package app.stats

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import bridge.call

/** A button's label [text], as the content lambda of the button's row (the dialog buttons, kind 2). */
fun LabelContent(text: String, kind: Int): (RowScope, Composer, Int) -> Unit =
    { _, composer, _ -> composer.call { Text(text) } }
