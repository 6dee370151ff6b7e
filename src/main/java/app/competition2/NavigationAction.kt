package app.competition2

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavHostController
import app.prefs.SetupConfigurer

/**
 * The profile tab's entries: kind 1 opens the login page in place of the main page, kind 2 the
 * ranking (the main page's 发现 tab, which the main page takes from its entry's saved "tab").
 */
class NavigationAction(
    @JvmField val navigator: NavHostController,
    @JvmField val kind: Int
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            1 -> navigator.navigate("login", SetupConfigurer(14) as NavOptionsBuilder.() -> Unit)
            else -> navigator.getBackStackEntry("main").savedStateHandle["tab"] = "discover"
        }
    }
}
