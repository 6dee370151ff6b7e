// Bridge: the name ButtonContentLambda gives Material 3's centred top app bar (the one the app's
// screens use), called with the Composer and its `$default` mask.
package material

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import bridge.Lambdas
import bridge.call
import bridge.isDefault

@OptIn(ExperimentalMaterial3Api::class)
object AppButton {
    /** CenterAlignedTopAppBar(title, modifier, navigationIcon, actions); bits 1 to 3 of [default] leave those at theirs. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun Button(title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, windowInsets: Any?, colors: Any?,
               composer: Composer, changed: Int, default: Int) = composer.call {
        CenterAlignedTopAppBar(
            title = Lambdas.`as`(title),
            modifier = if (default.isDefault(1)) Modifier else modifier ?: Modifier,
            navigationIcon = if (default.isDefault(2) || navigationIcon == null) ({}) else Lambdas.`as`(navigationIcon),
            actions = if (default.isDefault(3) || actions == null) ({}) else Lambdas.`as`(actions),
        )
    }
}
