package app.ui3

/**
 * Equality and hashing cover all four fields, icons included.
 */
data class BottomNavItem(
    val route: String,
    val label: String,
    val selectedIcon: e1.g_2,
    val unselectedIcon: e1.g_2,
)
