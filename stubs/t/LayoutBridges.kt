// Bridges: R8 names of androidx.compose.foundation.layout's Arrangement and the measure policies that
// the inlined Row, Column and Box remember, each handing on to the real library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package t

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.MeasurePolicy
import bridge.call

/** Arrangement. */
object i_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Horizontal = Arrangement.End
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val d: Arrangement.Vertical = Arrangement.Bottom
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly
    @JvmField val g: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmField val h: Arrangement.HorizontalOrVertical = Arrangement.SpaceAround
}

/** ColumnKt.columnMeasurePolicy. */
object q_2 {
    @JvmStatic
    fun a(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        composer.call { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
}

/** RowKt.rowMeasurePolicy. */
object s0_2 {
    @JvmStatic
    fun a(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer): MeasurePolicy =
        composer.call { rowMeasurePolicy(horizontalArrangement, verticalAlignment) }
}

/** BoxKt.rememberBoxMeasurePolicy. */
object m_2 {
    @JvmStatic
    fun c(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy =
        composer.call { rememberBoxMeasurePolicy(alignment, propagateMinConstraints) }

    /** Box(modifier). */
    @JvmStatic fun a(modifier: Modifier, composer: Composer, changed: Int) = composer.call { Box(modifier) }
}

/**
 * RowScopeInstance and ColumnScopeInstance, which R8 merged: both weigh a child with the same
 * modifier element, so the row's serves in a column as well.
 */
object t0_2 {
    @JvmField val a: Any = RowScopeInstance

    /** Modifier.weight(1f). */
    @JvmStatic fun a(scope: Any?, modifier: Modifier): Modifier = with(RowScopeInstance) { modifier.weight(1f) }
}

/** Arrangement.spacedBy(space), as the decompiled code builds it. */
fun f_2(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

/** PaddingValues(start, top, end, bottom), in dp. */
fun n0_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** ColumnScopeInstance: the scope a Column or Card hands its content. */
typealias r = ColumnScopeInstance

/** ColumnScopeInstance.weight(modifier, 1f). */
fun ColumnScopeInstance.a(modifier: Modifier): Modifier = with(this) { modifier.weight(1f) }
