// Bridge: R8 name of androidx.compose.foundation.shape's RoundedCornerShape file class.
package y

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object e_2 {
    /** CircleShape. */
    @JvmField val a: RoundedCornerShape = CircleShape

    /** RoundedCornerShape(size.dp). */
    @JvmStatic fun a(size: Number): RoundedCornerShape = RoundedCornerShape(size.toFloat().dp)

    /** RoundedCornerShape(topStart, topEnd, 0, 0): rounded top corners only. */
    @JvmStatic fun b(topStart: Float, topEnd: Float): RoundedCornerShape = RoundedCornerShape(topStart.dp, topEnd.dp, 0.dp, 0.dp)

    /** RoundedCornerShape(50%), a pill. */
    @JvmStatic fun c(): RoundedCornerShape = RoundedCornerShape(50)
}
