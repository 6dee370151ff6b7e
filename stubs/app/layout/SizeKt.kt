// Bridge: foundation.layout's SizeKt as decompiled Java calls it (Java cannot reach the real size(),
// whose Dp parameter mangles its name), handing on to the real modifier.
package app.layout

import androidx.compose.ui.Modifier

object SizeKt {
    /** Modifier.size(size.dp). */
    @JvmStatic fun size(modifier: Modifier, size: Number): Modifier = androidx.compose.foundation.layout.c_2.l(modifier, size)
}
