// Bridges: R8 names of androidx.compose.ui.platform, handing on to the real library.
package q1

typealias r1 = androidx.compose.ui.platform.ComposeView

/** AndroidCompositionLocals: LocalContext, LocalView. */
object c1_2 {
    @JvmField val b = androidx.compose.ui.platform.LocalContext
    @JvmField val f = androidx.compose.ui.platform.LocalView
}

/** CompositionLocals: LocalDensity, LocalViewConfiguration. */
object s1_2 {
    @JvmField val e = androidx.compose.ui.platform.LocalDensity
    @JvmField val p = androidx.compose.ui.platform.LocalViewConfiguration
}

typealias z2_2 = androidx.compose.ui.platform.ViewConfiguration
