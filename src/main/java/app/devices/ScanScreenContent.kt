/*
 * Compose content for the scan screen, with one shared instance per variant exposed through the
 * companion constants. Each body first tests the changed flags together with the composer's E()
 * result. Only when that test fails does it emit content. Three variants emit a single text label
 * through m8_2.b. The fourth builds a row that holds the indicator, an 8f spacing call and the
 * scanning label.
 */
package app.devices

import androidx.compose.foundation.layout.c_2
import app.remote.CommonUtils
import app.material.f5_2
import app.material.m8_2
import androidx.compose.runtime.SkippableUpdater
import i0.E
import i0.M
import i0.O
import i0.P
import i0.R
import i0.W
import i0.Z
import i0.l0
import i0.m
import i0.n
import u0.Companion
import n1.b1_2
import n6.AppPalette
import t.s0_2
import androidx.compose.runtime.Composer

/** Composable bodies of the scan screen; [variant] selects which one runs. */
class ScanScreenContent(@JvmField val variant: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (variant) {
            0 -> {
                val composerArg = composer as Composer
                val changedFlags = (changed as Number).toInt()
                // Masking with 0x11 keeps bits 0 and 4, and the result equals 16 only when bit 4
                // is set and bit 0 is clear. For example, 16 passes this part and 17 fails it. R()
                // is reached only when E() also returns true.
                if ((changedFlags and 0x11) == 16 && composerArg.E()) {
                    composerArg.R()
                } else {
                    m8_2.b("断开", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerArg, 6, 0, 131070)
                }
            }
            1 -> {
                val composerArg = composer as Composer
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composerArg.E()) {
                    composerArg.R()
                } else {
                    m8_2.b("取消升级", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerArg, 6, 0, 131070)
                }
            }
            2 -> {
                val composerArg = composer as Composer
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composerArg.E()) {
                    composerArg.R()
                } else {
                    // Row holding a progress indicator and the scanning label
                    val composerImpl = composerArg
                    composerImpl.W(693286680)
                    val modifier = androidx.compose.ui.Modifier.Companion
                    // The measure policy for the row is built from the two layout arguments before
                    // the group opens.
                    val measurePolicy = s0_2.a(t.i_2.a, u0.a_2.k, composerImpl)
                    composerImpl.W(-1323940314)
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val constructor = p1.i_2.b
                    val skippableContent = b1_2.h(modifier)
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.m(constructor)
                    } else {
                        composerImpl.l0()
                    }
                    i0.r.O(composerImpl, measurePolicy, p1.i_2.e)
                    i0.r.O(composerImpl, localMap, p1.i_2.d)
                    val setCompositeKeyHash = p1.i_2.f
                    // The hash read earlier is reapplied when O is set or when M() no longer
                    // matches it.
                    if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                        CommonUtils.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    // The modifier content captured before the node branch runs here, after the
                    // measure policy and the local map have been set.
                    CommonUtils.invokeSkippable(0, skippableContent, SkippableUpdater<Any?>(composerImpl), composerImpl, 2058660585)
                    // The same 20f size is passed to both c_2.g and c_2.o, so the indicator's
                    // modifier receives one value for both calls.
                    val indicatorSize = 20f
                    f5_2.a(
                        c_2.o(c_2.g(modifier, indicatorSize), indicatorSize),
                        AppPalette.accent, 0.0f, 0L, 0, composerImpl, 6, 28
                    )
                    // Runs between the indicator and the label with an 8f modifier, so nothing
                    // else is emitted between those two children.
                    io.ktor.util.t_2.z(composerImpl, c_2.o(modifier, 8f))
                    m8_2.b("正在扫描 ROPE SKIP…", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070)
                    // Closes the groups opened above, so it must stay last in this branch.
                    CommonUtils.endGroups(composerImpl, false, true, false, false)
                }
            }
            else -> {
                val composerArg = composer as Composer
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composerArg.E()) {
                    composerArg.R()
                } else {
                    // Unlike the other labels, this one passes c2.q_2.j in the fifth argument and
                    // uses different trailing flag values.
                    m8_2.b("扫描结果", null, 0L, 0L, c2.q_2.j, 0L, null, 0L, 0, false, 0, 0, null, composerArg, 196614, 0, 131038)
                }
            }
        }
        // Every variant, including a skipped one, returns Unit.
        return Unit
    }

    /**
     * The four shared instances cover variants 0 to 3. Because 3 falls to the else branch, any
     * other variant value would also render the results header.
     */
    companion object {
        @JvmField
        val DISCONNECT_BUTTON = ScanScreenContent(0)

        @JvmField
        val CANCEL_UPGRADE_BUTTON = ScanScreenContent(1)

        @JvmField
        val SCANNING_ITEM = ScanScreenContent(2)

        @JvmField
        val SCAN_RESULTS_HEADER = ScanScreenContent(3)
    }
}
