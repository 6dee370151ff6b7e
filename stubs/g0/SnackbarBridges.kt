// Bridge: R8 name of material3's SnackbarHostState.
package g0

typealias n6_2 = androidx.compose.material3.SnackbarHostState
