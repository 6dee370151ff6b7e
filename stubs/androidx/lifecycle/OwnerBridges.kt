// Bridges: R8 names of androidx.lifecycle's owner interfaces.
package androidx.lifecycle

typealias e1_2 = ViewModelStoreOwner

typealias k_2 = HasDefaultViewModelProviderFactory
