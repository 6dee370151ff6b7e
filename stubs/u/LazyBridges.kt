// Bridges: R8 names of androidx.compose.foundation.lazy's scopes, for the decompiled Kotlin that
// casts the scopes its item lambdas receive.
package u

typealias e_2 = androidx.compose.foundation.lazy.LazyListScope
typealias a_2 = androidx.compose.foundation.lazy.LazyItemScope
