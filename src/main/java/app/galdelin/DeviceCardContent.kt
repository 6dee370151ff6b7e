/*
 * Lays out one rope-device card inside a Compose column scope: a horizontal row holding a rounded
 * icon box, a column with the device name and an optional brand label, and a trailing status
 * glyph. The three constructor properties drive every choice. device.brand picks the brand image
 * or a generic icon and decides whether the brand line appears, isConnecting swaps the connect
 * icon for a progress indicator, and isEnabled sets that icon's tint. Each nested layout repeats
 * the same sequence of composer calls, differing only in its measure policy and modifier.
 */
package app.galdelin

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import app.device.RopeDevice
import app.theme.AppPalette
import com.obbedex.jump.data.bluetooth.brand.RopeBrand
import app.material.f5_2
import app.material.m8_2
import i0.*
import androidx.compose.runtime.Composer
import u0.Companion
import androidx.compose.ui.draw.clip

/**
 * Card content for a rope device: brand icon, device name with brand label,
 * and a trailing progress indicator or connect icon.
 */
class DeviceCardContent(
    val isConnecting: Boolean,
    val isEnabled: Boolean,
    val device: RopeDevice
) : Function3<androidx.compose.foundation.layout.ColumnScope, Composer, Int, Unit> {
    /**
     * The int argument is read only by the mask test below; what is drawn depends solely on
     * device, isConnecting and isEnabled.
     */
    override fun invoke(scope: androidx.compose.foundation.layout.ColumnScope, composer: Composer, int: Int) {
        // The body is skipped only when int masked with 0x11 equals 16 and composer.E() returns
        // true. For example, int 16 gives 16, so E() decides; int 17 gives 17, so the card is
        // always laid out.
        if ((int and 0x11) != 16 || !composer.E()) {
            val modifier = androidx.compose.ui.Modifier.Companion
            // Outer row modifier: c_2.e with fraction 1f, then b_2.h with 16f; children are
            // separated by the 12f spacing passed to the row's measure policy.
            val modifier2 = b_2.h(c_2.e(modifier, 1f), 16f)
            val spacing = t.f_2(12f)
            // Outer row: icon box, name column, trailing indicator
            composer.W(693286680)
            val measurePolicy = t.s0_2.a(spacing, u0.a_2.k, composer)
            composer.W(-1323940314)
            // Captured before the node is created, so the check further down compares composer.M()
            // against the value held when this layout started.
            val groupKey = composer.P
            val currentCompositeKeyHash = composer.n()
            val setNodeFactory = p1.i_2.b
            val local = n1.b1_2.h(modifier2)
            composer.Z()
            // composer.O selects between handing setNodeFactory to composer.m and calling
            // composer.l0; each nested layout below makes the same choice.
            if (composer.O) {
                composer.m(setNodeFactory)
            } else {
                composer.l0()
            }
            val setMeasurePolicy = p1.i_2.e
            i0.r.O(composer, measurePolicy, setMeasurePolicy)
            val setCompositionContext = p1.i_2.d
            i0.r.O(composer, currentCompositeKeyHash, setCompositionContext)
            val setGroupKey = p1.i_2.f
            // The group key setter runs only when composer.O is set or composer.M() no longer
            // matches the captured key.
            if (composer.O || composer.M() != groupKey) {
                k5.e_2.t(groupKey, composer, groupKey, setGroupKey)
            }
            k5.e_2.x(composer, local, composer, 0, 2058660585)
            // Rounded icon box
            val modifier6 = androidx.compose.foundation.a_2.b(c_2.l(modifier, 48f).clip(y.e_2.a(8)), AppPalette.iconBackground, a1.g1_2.a)
            composer.W(733328855)
            val measurePolicy3 = t.m_2.c(u0.a_2.f, false, composer)
            composer.W(-1323940314)
            val groupKey2 = composer.P
            val currentCompositeKeyHash3 = composer.n()
            val local3 = n1.b1_2.h(modifier6)
            composer.Z()
            if (composer.O) {
                composer.m(setNodeFactory)
            } else {
                composer.l0()
            }
            i0.r.O(composer, measurePolicy3, setMeasurePolicy)
            i0.r.O(composer, currentCompositeKeyHash3, setCompositionContext)
            if (composer.O || composer.M() != groupKey2) {
                k5.e_2.t(groupKey2, composer, groupKey2, setGroupKey)
            }
            k5.e_2.x(composer, local3, composer, 0, 2058660585)
            val brand: RopeBrand? = this.device.brand
            // A brand image is drawn only when the device has a brand and that brand has an icon
            // resource. A null brand, or a brand without iconResId, falls through to the generic
            // icon.
            if ((brand?.iconResId) != null) {
                composer.W(460260809)
                val painter = io.ktor.utils.io.b0_2.C(brand.iconResId!!, composer)
                val displayName = brand.displayName
                val iconModifier = c_2.l(modifier, 40f)
                // Brand image is 40f, inside the 48f box, with the brand's displayName as its
                // description.
                no.nordicsemi.android.ble.e_2.i(painter, displayName, iconModifier, n1.n_2.c, null, composer, 24960, 104)
                composer.r(false)
            } else {
                composer.W(460968601)
                val icon = m8.a_2.B()
                // Generic fallback is 32f, tinted AppPalette.primary, with content description
                // "Device".
                g0.z2_2.b(icon, "Device", c_2.l(modifier, 32f), AppPalette.primary, composer, 3504, 0)
                composer.r(false)
            }
            k5.e_2.y(composer, false, true, false, false)
            // Name column takes the remaining row width
            val rowScope = t.t0_2.a
            val modifier3 = t.t0_2.a(rowScope, modifier)
            val verticalArrangement = t.i_2.c
            val verticalAlignment = u0.a_2.m
            composer.W(-483455358)
            val measurePolicy4 = t.q_2.a(verticalArrangement, verticalAlignment, composer)
            composer.W(-1323940314)
            val groupKey3 = composer.P
            val currentCompositeKeyHash4 = composer.n()
            val local2 = n1.b1_2.h(modifier3)
            composer.Z()
            if (composer.O) {
                composer.m(setNodeFactory)
            } else {
                composer.l0()
            }
            i0.r.O(composer, measurePolicy4, setMeasurePolicy)
            i0.r.O(composer, currentCompositeKeyHash4, setCompositionContext)
            if (composer.O || composer.M() != groupKey3) {
                k5.e_2.t(groupKey3, composer, groupKey3, setGroupKey)
            }
            k5.e_2.x(composer, local2, composer, 0, 2058660585)
            // Device name from getDisplayName(), sized 16 and coloured AppPalette.titleText; it is
            // shown whether or not a brand exists.
            m8_2.b(this.device.getDisplayName(), null, AppPalette.titleText, io.ktor.util.t_2.Z(16), c2.q_2.j, 0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026)
            composer.W(-1924751755)
            // A brandless device shows only its name line; no label row is emitted.
            if (brand != null) {
                val modifier5 = b_2.k(c_2.e(modifier, 1f), 0f, 2f, 0f, 0f, 13)
                val verticalArrangement2 = t.i_2.g
                val verticalAlignment2 = u0.a_2.k
                composer.W(693286680)
                val measurePolicy5 = t.s0_2.a(verticalArrangement2, verticalAlignment2, composer)
                composer.W(-1323940314)
                val groupKey4 = composer.P
                val currentCompositeKeyHash5 = composer.n()
                val local4 = n1.b1_2.h(modifier5)
                composer.Z()
                if (composer.O) {
                    composer.m(setNodeFactory)
                } else {
                    composer.l0()
                }
                i0.r.O(composer, measurePolicy5, setMeasurePolicy)
                i0.r.O(composer, currentCompositeKeyHash5, setCompositionContext)
                if (composer.O || composer.M() != groupKey4) {
                    k5.e_2.t(groupKey4, composer, groupKey4, setGroupKey)
                }
                k5.e_2.x(composer, local4, composer, 0, 2058660585)
                composer.W(-451929850)
                if (brand != null) {
                    val displayName2 = brand.displayName
                    val fontSize5 = io.ktor.util.t_2.Z(12)
                    // Brand label sized 12 in AppPalette.primary, placed in a row offset by 2f
                    // from the name.
                    m8_2.b(displayName2, t.t0_2.a(rowScope, modifier), AppPalette.primary, fontSize5, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131056)
                }
                composer.r(false)
                composer.W(-451903710)
                composer.r(false)
                composer.r(false)
                composer.r(true)
                composer.r(false)
                composer.r(false)
            }
            k5.e_2.y(composer, false, false, true, false)
            composer.r(false)
            // While connecting, a 24f progress indicator with stroke 2f replaces the connect icon.
            if (this.isConnecting) {
                composer.W(1575703858)
                f5_2.a(c_2.l(modifier, 24f), AppPalette.primary, 2f, 0L, 0, composer, 438, 24)
                composer.r(false)
            } else {
                composer.W(1576680699)
                val connect = i1.f_2.p()
                // isEnabled changes only the tint here; a disabled card still shows the connect
                // icon, greyed with AppPalette.disabled.
                val tint = if (this.isEnabled) AppPalette.primary else AppPalette.disabled
                g0.z2_2.b(connect, "Connect", c_2.l(modifier, 24f), tint, composer, 432, 0)
                composer.r(false)
            }
            k5.e_2.y(composer, false, true, false, false)
            return
        }
        (composer as Composer).R()
    }
}
