// Bridge: R8 name of app.profile2.ProfileUiState, as decompiled Kotlin casts the screen state to it.
package app.profile2

typealias h0_2 = ProfileUiState
