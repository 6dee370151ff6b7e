// Bridge: the name some decompiled Java gives androidx.compose.runtime's RecomposeScopeImplKt (the
// restart lambdas' updateChangedFlags), handing on to the real runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose.runtime

object ComposablesKt {
    /** updateChangedFlags: the changed flags a restart lambda hands to its composable. */
    @JvmStatic fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
