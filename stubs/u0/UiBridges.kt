// Bridges: the R8 name of androidx.compose.ui's Alignment, handing on to the real one, and Modifier.Companion's
// self-reference that the decompiled Kotlin imports.
package u0

import androidx.compose.ui.Alignment

/** Alignment's constants. */
object a_2 {
    @JvmField val b: Alignment = Alignment.TopStart
    @JvmField val e: Alignment = Alignment.CenterStart
    @JvmField val f: Alignment = Alignment.Center
    @JvmField val j: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val k: Alignment.Vertical = Alignment.Top
    @JvmField val m: Alignment.Horizontal = Alignment.Start
    @JvmField val n: Alignment.Horizontal = Alignment.CenterHorizontally
}

/** Modifier.Companion, as the decompiled Kotlin's `import u0.Companion` names it. */
val androidx.compose.ui.Modifier.Companion.Companion: androidx.compose.ui.Modifier.Companion get() = this
