// Bridge: R8 name of androidx.compose.animation's AnimatedContentScope, the receiver of a
// navigation destination's content.
package n

typealias h_2 = androidx.compose.animation.AnimatedContentScope
