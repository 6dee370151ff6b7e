// Bridge: R8 name of androidx.compose.ui.text.style.ResolvedTextDirection.
package app.brush

typealias u_2 = androidx.compose.ui.text.style.ResolvedTextDirection
