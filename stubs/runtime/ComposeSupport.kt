// Bridge: R8 name of androidx.compose.runtime's RecomposeScopeImplKt, handing on to the runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package runtime

import androidx.compose.runtime.updateChangedFlags

object ComposeSupport {
    /** updateChangedFlags: the changed flags a restart lambda hands to its composable. */
    @JvmStatic fun adjustFlags(flags: Int): Int = updateChangedFlags(flags)
}
