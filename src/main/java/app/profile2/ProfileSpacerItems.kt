/*
 * Composes one row for the index in arg2, using the Composer in arg3 and the flags in arg4. The
 * row is built from a full-width modifier with 16 passed twice to b_2.i. It holds a 120-dp loading
 * indicator, then t_2.z, then a 24-dp indicator when itemCount is below 3. After the groups end, a
 * j3_2.d call with AppPalette.dividerColor follows for indices below 7.
 */
package app.profile2

import i0.*
import u0.Companion
import app.remote.CommonUtils
import app.theme.AppPalette
import app.ui3.SpinnerKt
import app.material.j3_2
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Composer
import io.ktor.util.t_2
import t.s0_2
import t.t0_2

class ProfileSpacerItems(val itemCount: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any? {
        val index = (arg2 as Number).toInt()
        val capture = arg3 as Composer
        var intValue = (arg4 as Number).toInt()
        // fold the index's change state into the flags when the caller left it open
        if ((intValue and 0x30) == 0) {
            intValue = intValue or (if (capture.d(index)) 32 else 16)
        }
        // Mask 0x91 keeps bits 128, 16 and 1, so only a result of 144 matches. For example, entry
        // flags of 128 become 144 when capture.d(index) is false, and capture.E() then decides the
        // early return.
        if (((intValue and 0x91) == 144) && capture.E()) {
            capture.R()
            return Unit
        }
        val modifier = androidx.compose.ui.Modifier.Companion
        val padding = 16f
        val layoutResult = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), padding, padding)
        capture.W(693286680)
        val layoutResult2 = s0_2.a(t.i_2.a, u0.a_2.k, capture)
        capture.W(-1323940314)
        val construction = capture.P
        val construction2 = capture.n()
        val container = p1.i_2.b
        val composableLambda = n1.b1_2.h(layoutResult)
        capture.Z()
        if (capture.O) { capture.m(container) } else { capture.l0() }
        i0.r.O(capture, layoutResult2, p1.i_2.e)
        i0.r.O(capture, construction2, p1.i_2.d)
        val pair = p1.i_2.f
        if (capture.O || capture.M() != construction) {
            CommonUtils.emitKeyed(construction, capture, construction, pair)
        }
        CommonUtils.invokeAndRestart(0, composableLambda, SkippableUpdater<Any?>(capture), capture, 2058660585)
        val cornerSize = 4f
        SpinnerKt.loadingIndicator(null, androidx.compose.ui.unit.Dp(120f), padding, cornerSize, capture, 3504, 1)
        t_2.z(capture, t0_2.a(t0_2.a, modifier))
        capture.W(-267718167)
        // An itemCount of 0, 1 or 2, or any negative value, adds the second indicator; 3 or more
        // leaves only the 120-dp one.
        if (this.itemCount < 3) {
            SpinnerKt.loadingIndicator(null, androidx.compose.ui.unit.Dp(24f), padding, cornerSize, capture, 3504, 1)
        }
        CommonUtils.endLayoutGroups(capture, false, false, true, false)
        capture.r(false)
        // Indices 0 through 6, and any negative index, get the j3_2.d call; index 7 and above get
        // none.
        if (index < 7) {
            j3_2.d(null, 1f, AppPalette.dividerColor, capture, 48, 1)
        }
        return Unit
    }
}
