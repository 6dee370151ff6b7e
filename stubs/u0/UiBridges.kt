// Bridges: R8 names of androidx.compose.ui's Modifier and Alignment, handing on to the real ones.
package u0

import androidx.compose.ui.Alignment

typealias m_2 = androidx.compose.ui.Modifier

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

/** Modifier.Companion as the decompiled Kotlin reaches it through the alias (`m_2.Companion`). */
val androidx.compose.ui.Modifier.Companion.Companion: androidx.compose.ui.Modifier.Companion get() = this
