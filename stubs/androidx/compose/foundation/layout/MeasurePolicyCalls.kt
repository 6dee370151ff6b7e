// Bridges: the measure policies that inlined Row, Column and Box remember, for decompiled code that
// calls them with the Composer; each runs the real composable with that Composer.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import bridge.call

fun rememberBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy =
    composer.call { rememberBoxMeasurePolicy(alignment, propagateMinConstraints) }

fun rowMeasurePolicy(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical,
                     composer: Composer): MeasurePolicy =
    composer.call { rowMeasurePolicy(horizontalArrangement, verticalAlignment) }

fun columnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal,
                        composer: Composer): MeasurePolicy =
    composer.call { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
