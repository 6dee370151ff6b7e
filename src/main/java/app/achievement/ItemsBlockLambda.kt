/*
 * Composable body chosen by kind. Kind 0 draws the device grid from the list in itemsState, padded
 * by p1. Other kinds pass the label 修改登录密码 (change login password), a remembered click handler and
 * ProfileDestinations.SetWeightKey to t_2.v.
 */
package app.achievement

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import bridge.call

import app.competition2.ResetContinuation2
import app.profile2.ProfileDestinations
import app.coroutines.intrinsics.UiHelpers

import androidx.compose.runtime.MutableState

import io.ktor.util.t_2

class ItemsBlockLambda(
    val kind: Int,
    val itemsState: MutableState<Any?>
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        when (kind) {
            0 -> {
                val paddingValues = p1 as PaddingValues
                // Reading itemsState.value here subscribes this composition to the state, so the
                // grid recomposes when the list is replaced.
                UiHelpers.DeviceGrid(itemsState.value as List<*>, Modifier.padding(paddingValues), p2 as Composer, 0)
            }
            else -> {
                // remember keeps one ResetContinuation2 across recompositions, so the click
                // handler is not rebuilt on each pass.
                val onClick = (p2 as Composer).call { remember { ResetContinuation2(12, itemsState) } }
                t_2.v(
                    "修改登录密码",
                    onClick,
                    true,
                    ProfileDestinations.SetWeightKey,
                    p2, 0, 0
                )
            }
        }
        return Unit
    }
}
