// Bridge: the name the decompiled screens give androidx.navigation's NavHostController, the
// navigator every route's screen receives.
package app.nav

typealias ContestNavigator = androidx.navigation.NavHostController

/** The same NavHostController under the name the ranking screen gives it. */
typealias t_2 = androidx.navigation.NavHostController
