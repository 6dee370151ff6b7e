package app.ranking

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import bridge.call

/** The text of the option [item] at [rankIndex]; [settings] holds the selected index. */
class RankTextContent(
    @JvmField val rankIndex: Int,
    @JvmField val settings: MutableState<*>,
    @JvmField val item: String
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.call { Text(item) }
}
