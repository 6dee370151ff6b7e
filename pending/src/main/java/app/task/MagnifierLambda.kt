/*
 * One Function1 with two roles chosen by index. Index 0 converts a reported size through converter
 * and stores it in value. Any other index builds a magnifier modifier whose size callback is a new
 * index-0 instance sharing the same converter and state.
 */
package app.task

import android.os.Build

import androidx.compose.foundation.MagnifierElement

import app.ui4.k1_2

class MagnifierLambda(
    val converter: androidx.compose.ui.unit.Density,
    val value: androidx.compose.runtime.MutableState,
    val index: Int
) : Function1<Any?, Any?> {
    override fun invoke(other: Any?): Any? {
        fun case0(size: j2.k_2) {
            val packedSize = size.a
            // Both halves of packedSize go through converter.O before being packed again.
            val converted = io.ktor.utils.io.h0_2.n(
                converter.O(j2.k_2.b(packedSize)),
                converter.O(j2.k_2.a(packedSize))
            )
            value.value = j2.r(converted)
        }

        fun case1(center: Function0<*>): Any {
            val companion = androidx.compose.ui.Modifier.Companion
            val source = androidx.compose.foundation.lazy.layout.u0_2(center, 1)
            val onSizeChanged = MagnifierLambda(converter, value, 0)
            p.w0_2.a
            val sdk = Build.VERSION.SDK_INT
            // Below API 28 the plain modifier is returned.
            if (sdk < 28) {
                return q1.u0_2.q(companion, companion)
            }
            // API 28 gets k1_2.b, and every later level gets k1_2.c.
            val platformMagnifier = if (sdk == 28) k1_2.b else k1_2.c
            val size = j2.k_2.c
            return if (sdk >= 28) {
                MagnifierElement(source, onSizeChanged, size, platformMagnifier)
            } else {
                q1.u0_2.q(companion, companion)
            }
        }

        return when (index) {
            0 -> { case0(other as j2.k_2); Unit }
            else -> case1(other as Function0<*>)
        }
    }
}
