// Bridges: R8 names of androidx.compose.ui.platform, handing on to the real library.
package q1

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
