// Bridge: R8 name of androidx.compose.ui.draw.CacheDrawScope.
package x0

typealias c_2 = androidx.compose.ui.draw.CacheDrawScope
