// Bridges: R8 names of androidx.compose.ui.platform, handing on to the real library.
package q1

typealias r1 = androidx.compose.ui.platform.ComposeView
