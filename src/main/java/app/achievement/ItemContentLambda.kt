/*
 * A four-argument item-content function chosen by kind. Only the index and composer are read: the
 * item argument is ignored, and each element is fetched from items by index. Kind 0 draws an
 * achievement card. Kind 1 draws a ranking row with dividers between rows. Any other kind passes
 * the index to c0.a.
 */
package app.achievement

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.theme.AppPalette
import app.ranking.RankUser
import app.ranking.RankingRow
import app.ranking.leaderboard
import androidx.compose.runtime.Composer
import bridge.call
import app.coroutines.intrinsics.UiHelpers

import app.material.j3_2

import kotlin.jvm.internal.Lambda

import app.debug.c0

class ItemContentLambda(
    val items: List<*>,
    val kind: Int
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(
        item: Any?,
        index: Any?,
        composer: Any?,
        changed: Any?
    ): Any? {
        when (kind) {
            0 -> {
                val index = (index as Number).toInt()
                val item = items[index] as Achievement
                UiHelpers.DeviceCard(item, composer as Composer, 0)
            }
            1 -> {
                val index = (index as Number).toInt()
                val item = items[index] as RankUser
                val rank = index + 2 // 从第 2 名开始
                (composer as Composer).call { RankingRow(rank, item) }
                // The bound comes from leaderboard, not items. For a five-entry leaderboard,
                // indices 0 to 3 get a divider and index 4 gets none.
                if (index < leaderboard.lastIndex) {
                    j3_2.d(
                        Modifier.padding(horizontal = 16.dp),
                        1,
                        AppPalette.dividerColor,
                        composer, 0, 0
                    )
                }
            }
            else -> {
                val index = (index as Number).toInt()
                c0.a(index, composer as Composer, 0)
            }
        }
        return Unit
    }
}
