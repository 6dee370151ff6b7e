// Bridge: R8 names of androidx.navigation, for the decompiled Kotlin that builds the routes'
// arguments and reads a back stack entry's arguments.
package j3

import android.os.Bundle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument

/** NavType's companion; R8 reads its StringType as d and IntType as a. */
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
