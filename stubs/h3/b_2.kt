// Bridge: R8 name of androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner's current value.
package h3

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import bridge.call

object b_2 {
    @JvmStatic fun a(composer: Composer): ViewModelStoreOwner? = composer.call { LocalViewModelStoreOwner.current }
}
