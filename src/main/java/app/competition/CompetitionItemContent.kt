/*
 * Draws one competition-screen item as a three-argument callable whose mode picks which h0_2 or
 * e_2 function receives the click callbacks. Each mode either takes the skip path or builds one or
 * two callbacks that wrap onClick. Each callback is kept in the composer slot read by M and is
 * rebuilt when onClick changes or the slot holds k_2.b. Every branch pairs a W call carrying its
 * own constant with an r(false) call once the callback is settled, so that pairing must stay
 * intact when a mode is added.
 */
package app.competition

import i0.*
import app.renleria.RenleRiaCallback
import app.register.ShareChannelLambda
import i0.k_2
import androidx.compose.runtime.Composer
import io.ktor.utils.io.h0_2
import no.nordicsemi.android.ble.e_2

/**
 * mode is fixed at construction, and only 0 to 3 have their own branch; every other value,
 * negatives included, falls to the last branch.
 */
class CompetitionItemContent(
    val mode: Int,
    val onClick: (Any?) -> Any?
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(item: Any?, composer: Any?, flags: Any?): Any? {
        // flags must be a Number, otherwise the cast throws before anything is drawn.
        val intValue = (flags as Number).toInt()
        // Skip the item when its inputs are unchanged and the composer allows skipping
        when (mode) {
            0 -> {
                // The mask keeps bits 0 and 4. Flags 16 gives 16 and may skip, while 17 gives 17
                // and 0 gives 0, so both of those always draw.
                if ((intValue and 0x11) == 16 && (composer as Composer).E()) {
                    composer.R()
                } else {
                    val p1 = composer as Composer
                    p1.W(-1346617491)
                    val changed = p1.f(onClick)
                    var lambda = p1.M()
                    // The identity check against k_2.b, together with the result of f, decides
                    // whether the held callback is reused or replaced by a new one handed to i0.
                    if (changed || lambda === k_2.b) {
                        // ShareChannelLambda gets a different number in each callback, 12 through
                        // 16 across modes 0 to 2, always with onClick as its second argument.
                        lambda = ShareChannelLambda(12, onClick)
                        p1.i0(lambda)
                    }
                    val a1 = lambda as Function0<*>
                    p1.r(false)
                    h0_2.s(a1, null, p1, 0, 2)
                }
            }
            1 -> {
                if ((intValue and 0x11) == 16 && (composer as Composer).E()) {
                    composer.R()
                } else {
                    val p1 = composer as Composer
                    p1.W(-1346602082)
                    val changed = p1.f(onClick)
                    var lambda = p1.M()
                    if (changed || lambda === k_2.b) {
                        lambda = ShareChannelLambda(13, onClick)
                        p1.i0(lambda)
                    }
                    val a1 = lambda as Function0<*>
                    p1.r(false)
                    // The second callback uses its own W constant and its own slot, so it is
                    // rebuilt independently of the first.
                    p1.W(-1346596308)
                    val changed2 = p1.f(onClick)
                    var lambda2 = p1.M()
                    if (changed2 || lambda2 === k_2.b) {
                        lambda2 = ShareChannelLambda(14, onClick)
                        p1.i0(lambda2)
                    }
                    val a3 = lambda2 as Function0<*>
                    p1.r(false)
                    // Modes 1 and 2 differ only in their wrapper numbers and in calling h0_2.p
                    // versus h0_2.a.
                    h0_2.p(a1, a3, p1, 0)
                }
            }
            2 -> {
                if ((intValue and 0x11) == 16 && (composer as Composer).E()) {
                    composer.R()
                } else {
                    val p1 = composer as Composer
                    p1.W(-1346587979)
                    val changed = p1.f(onClick)
                    var lambda = p1.M()
                    if (changed || lambda === k_2.b) {
                        lambda = ShareChannelLambda(15, onClick)
                        p1.i0(lambda)
                    }
                    val a1 = lambda as Function0<*>
                    p1.r(false)
                    p1.W(-1346582282)
                    val changed2 = p1.f(onClick)
                    var lambda2 = p1.M()
                    if (changed2 || lambda2 === k_2.b) {
                        lambda2 = ShareChannelLambda(16, onClick)
                        p1.i0(lambda2)
                    }
                    val a3 = lambda2 as Function0<*>
                    p1.r(false)
                    h0_2.a(a1, a3, p1, 0)
                }
            }
            3 -> {
                if ((intValue and 0x11) == 16 && (composer as Composer).E()) {
                    composer.R()
                } else {
                    val p1 = composer as Composer
                    // Modes 3 and above build a single RenleRiaCallback instead of
                    // ShareChannelLambda.
                    p1.W(-1325031417)
                    val changed = p1.f(onClick)
                    var lambda = p1.M()
                    if (changed || lambda === k_2.b) {
                        lambda = RenleRiaCallback(21, onClick)
                        p1.i0(lambda)
                    }
                    val a1 = lambda as Function0<*>
                    p1.r(false)
                    e_2.f(a1, p1, 0)
                }
            }
            else -> {
                if ((intValue and 0x11) == 16 && (composer as Composer).E()) {
                    composer.R()
                } else {
                    val p1 = composer as Composer
                    p1.W(-1325026361)
                    val changed = p1.f(onClick)
                    var lambda = p1.M()
                    if (changed || lambda === k_2.b) {
                        lambda = RenleRiaCallback(22, onClick)
                        p1.i0(lambda)
                    }
                    val a1 = lambda as Function0<*>
                    p1.r(false)
                    h0_2.b(a1, p1, 0)
                }
            }
        }
        // Unit is returned on every path, the skip path included.
        return Unit
    }
}
