// Bridge: R8 names of androidx.navigation (and navigation-compose), for the decompiled Kotlin that
// casts the controller, entries and graph builder it captures and builds the routes' arguments.
package j3

import android.os.Bundle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument

typealias t_2 = androidx.navigation.NavHostController

typealias m0_2 = androidx.navigation.NavHostController

typealias k0_2 = androidx.navigation.NavGraphBuilder

typealias l_2 = androidx.navigation.NavBackStackEntry

/** NavType; R8 reads its companion's StringType as d and IntType as a. */
typealias v0_2 = NavType<*>

val NavType.Companion.d: NavType<*> get() = NavType.StringType

val NavType.Companion.a: NavType<*> get() = NavType.IntType

/** NavArgument of [type]. */
fun g_2(type: NavType<*>): NavArgument = NavArgument.Builder().setType(type).build()

/** navArgument(name): the route argument [name] described by [argument]. */
fun f_2(name: String, argument: NavArgument): NamedNavArgument = navArgument(name) {
    type = argument.type
    nullable = argument.isNullable
}

/** NavBackStackEntry.arguments. */
fun NavBackStackEntry.g(): Bundle? = arguments
