// Bridge: R8 name of androidx.navigation's NavHostController, for the decompiled Kotlin that casts
// the controller it captures.
package j3

typealias t_2 = androidx.navigation.NavHostController
