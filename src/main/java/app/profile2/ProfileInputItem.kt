/*
 * Builds one labelled text field inside a layout group, with the label pair chosen by kind: kind 0
 * uses the number pair, kind 1 the text pair and every other kind the decimal pair. The field
 * shows the string held in value, and error decides both the flag passed to u4_2.a and whether
 * supporting text exists. Edits go through a TextStateUpdater that holds both states, created only
 * when composer.M() yields k_2.b. Every branch runs the same order: flag check, node setup through
 * the composer, the content lambda from n1.b1_2.h, the field, then CommonUtils.endLayoutGroups.
 */
package app.profile2

import app.article.ComposeTextLambda
import app.remote.CommonUtils
import app.galdelin.TextStateUpdater
import app.material.u4_2
import i0.*
import u0.Companion
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import i0.k_2
import androidx.compose.runtime.Composer
import q0.g_2

/**
 * value must hold a String and error a nullable String, since every branch casts them that way.
 * arg1 is the Composer and arg2 carries the flags.
 */
class ProfileInputItem(val value: MutableState<Any?>, val error: MutableState<Any?>, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (this.kind) {
        0 -> {
            val content = this.value
            val item = this.error
            val composer = arg1 as Composer
            // Mask 3 keeps the two low bits. Flags of 2 give 2, so when composer.E() is also true
            // the branch calls composer.R() and returns early. Flags of 0, 1 or 3 always compose
            // the field.
            if ((((arg2 as Number).toInt() and 3) == 2) && composer.E()) {
                composer.R()
                return Unit
            }
            composer.W(-483455358)
            val modifier = androidx.compose.ui.Modifier.Companion
            val layoutResult2 = t.q_2.a(t.i_2.c, u0.a_2.m, composer)
            composer.W(-1323940314)
            val construction = composer.P
            val construction2 = composer.n()
            val container = p1.i_2.b
            val composableLambda = n1.b1_2.h(modifier)
            composer.Z()
            // composer.m receives p1.i_2.b only when composer.O is true; otherwise composer.l0()
            // runs. Either way, the two i0.r.O calls follow with the layout result and with
            // composer.n().
            if (composer.O) { composer.m(container) } else { composer.l0() }
            i0.r.O(composer, layoutResult2, p1.i_2.e)
            i0.r.O(composer, construction2, p1.i_2.d)
            val pair = p1.i_2.f
            // construction was read from composer.P before node setup. emitKeyed is skipped only
            // when composer.O is false and composer.M() equals that captured value.
            if (composer.O || composer.M() != construction) {
                CommonUtils.emitKeyed(construction, composer, construction, pair)
            }
            CommonUtils.invokeAndRestart(0, composableLambda, SkippableUpdater<Any?>(composer), composer, 2058660585)
            // Because of the as String cast, a null or non-String in value throws here, before the
            // field is built.
            val value2 = content.value as String
            val capture2 = z.m0_2(3, 27)
            // flag is true whenever error holds any string, even an empty one, and false only for
            // null. It fills the eleventh argument of u4_2.a.
            val capture = item.value as String?
            val flag = capture != null
            // When error is null, null is passed as supporting text. Otherwise the message is
            // wrapped in a ComposeTextLambda with tag 8 under g_2.b, so the same string both flags
            // the field and supplies its text.
            val capture3 = item.value as String?
            val supportingText = if (capture3 != null) g_2.b(composer, -407014920, ComposeTextLambda(capture3, 8)) else null
            val shape = y.e_2.a(8)
            val fieldModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
            composer.W(1327339468)
            var v = composer.M()
            // The TextStateUpdater with tag 6 receives both value and error. It is created and
            // handed to composer.i0 only when composer.M() returns k_2.b; otherwise the returned
            // object is cast to the callback.
            if (v === k_2.b) { v = TextStateUpdater(content, item, 6); composer.i0(v) }
            val onValueChange = v as (Any?) -> Any?
            composer.r(false)
            // Between branches, only the label pair, the z.m0_2 value in the thirteenth slot, the
            // supporting-text tags and the trailing numeric arguments change.
            u4_2.a(
                value2,
                onValueChange,
                fieldModifier,
                false,
                false,
                null,
                UpgradeStatus.numberLabel,
                UpgradeStatus.numberPlaceholder,
                null,
                supportingText,
                flag,
                null,
                capture2,
                null,
                true,
                0,
                0,
                null,
                shape,
                null,
                composer,
                14156208,
                12779520,
                0,
                6115128
            )
            CommonUtils.endLayoutGroups(composer, false, true, false, false)
            return Unit
        }
        1 -> {
            val content = this.value
            val item = this.error
            val composer = arg1 as Composer
            if ((((arg2 as Number).toInt() and 3) == 2) && composer.E()) {
                composer.R()
                return Unit
            }
            composer.W(-483455358)
            val modifier = androidx.compose.ui.Modifier.Companion
            val layoutResult2 = t.q_2.a(t.i_2.c, u0.a_2.m, composer)
            composer.W(-1323940314)
            val construction = composer.P
            val construction2 = composer.n()
            val container = p1.i_2.b
            val composableLambda = n1.b1_2.h(modifier)
            composer.Z()
            if (composer.O) { composer.m(container) } else { composer.l0() }
            i0.r.O(composer, layoutResult2, p1.i_2.e)
            i0.r.O(composer, construction2, p1.i_2.d)
            val pair = p1.i_2.f
            if (composer.O || composer.M() != construction) {
                CommonUtils.emitKeyed(construction, composer, construction, pair)
            }
            CommonUtils.invokeAndRestart(0, composableLambda, SkippableUpdater<Any?>(composer), composer, 2058660585)
            val value2 = content.value as String
            // The text kind builds no z.m0_2 value and passes null in that slot, and its trailing
            // numeric arguments also differ from those of the other kinds.
            val capture = item.value as String?
            val flag = capture != null
            val capture3 = item.value as String?
            val supportingText = if (capture3 != null) g_2.b(composer, -27254672, ComposeTextLambda(capture3, 9)) else null
            val shape = y.e_2.a(8)
            val fieldModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
            composer.W(1240026821)
            var v = composer.M()
            if (v === k_2.b) { v = TextStateUpdater(content, item, 7); composer.i0(v) }
            val onValueChange = v as (Any?) -> Any?
            composer.r(false)
            u4_2.a(
                value2,
                onValueChange,
                fieldModifier,
                false,
                false,
                null,
                UpgradeStatus.textLabel,
                UpgradeStatus.textPlaceholder,
                null,
                supportingText,
                flag,
                null,
                null,
                null,
                true,
                0,
                0,
                null,
                shape,
                null,
                composer,
                14156208,
                12582912,
                0,
                6147896
            )
            CommonUtils.endLayoutGroups(composer, false, true, false, false)
            return Unit
        }
        else -> {
            val content = this.value
            val item = this.error
            val composer = arg1 as Composer
            if ((((arg2 as Number).toInt() and 3) == 2) && composer.E()) {
                composer.R()
                return Unit
            }
            composer.W(-483455358)
            val modifier = androidx.compose.ui.Modifier.Companion
            val layoutResult2 = t.q_2.a(t.i_2.c, u0.a_2.m, composer)
            composer.W(-1323940314)
            val construction = composer.P
            val construction2 = composer.n()
            val container = p1.i_2.b
            val composableLambda = n1.b1_2.h(modifier)
            composer.Z()
            if (composer.O) { composer.m(container) } else { composer.l0() }
            i0.r.O(composer, layoutResult2, p1.i_2.e)
            i0.r.O(composer, construction2, p1.i_2.d)
            val pair = p1.i_2.f
            if (composer.O || composer.M() != construction) {
                CommonUtils.emitKeyed(construction, composer, construction, pair)
            }
            CommonUtils.invokeAndRestart(0, composableLambda, SkippableUpdater<Any?>(composer), composer, 2058660585)
            val value2 = content.value as String
            val capture2 = z.m0_2(9, 27)
            val capture = item.value as String?
            val flag = capture != null
            val capture3 = item.value as String?
            val supportingText = if (capture3 != null) g_2.b(composer, -1089824679, ComposeTextLambda(capture3, 10)) else null
            val shape = y.e_2.a(8)
            val fieldModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
            composer.W(1586105590)
            var v = composer.M()
            if (v === k_2.b) { v = TextStateUpdater(content, item, 8); composer.i0(v) }
            val onValueChange = v as (Any?) -> Any?
            composer.r(false)
            u4_2.a(
                value2,
                onValueChange,
                fieldModifier,
                false,
                false,
                null,
                UpgradeStatus.decimalLabel,
                UpgradeStatus.decimalPlaceholder,
                null,
                supportingText,
                flag,
                null,
                capture2,
                null,
                true,
                0,
                0,
                null,
                shape,
                null,
                composer,
                14156208,
                12779520,
                0,
                6115128
            )
            CommonUtils.endLayoutGroups(composer, false, true, false, false)
            return Unit
        }
        }
    }
}
