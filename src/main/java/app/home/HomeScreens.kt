package app.home

import androidx.compose.runtime.Composer
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.renleria.RenleRiaViewModel
import app.renleria.jumpScreen
import bridge.call

/** 多绳模式（路由 multi_rope）：app.renleria 的 jumpScreen。 */
object HomeScreens {
    /** jumpScreen called with the Composer; a null [viewModel] is the screen's own. */
    @JvmStatic
    fun HomeScreen(viewModel: RenleRiaViewModel?, navController: NavController, composer: Composer?, changed: Int) =
        composer!!.call { jumpScreen(viewModel ?: viewModel(), navController) }
}
