package app.competition2

import app.nav.ContestNavigator

/** The profile tab's entries: kind 1 opens the settings, kind 2 the profile editor. */
class NavigationAction(
    @JvmField val navigator: ContestNavigator,
    @JvmField val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> navigator.navigate("settings")
            else -> navigator.navigate("edit_profile")
        }
    }
}
