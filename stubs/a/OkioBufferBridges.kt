// Bridge: an R8-merged static holder (okio's Okio.buffer(Source), material icons and their cache,
// lifecycle-viewmodel-compose's viewModel), each member handing on to the real API.
package a

import kotlin.reflect.KClass
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import androidx.compose.runtime.Composer
import androidx.compose.material.icons.filled.BluetoothConnected
import okio.BufferedSource
import okio.Source
import okio.buffer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmStatic fun F(source: Source): BufferedSource = source.buffer()

    /** Icons.Filled.Person. */
    @JvmStatic fun S(): ImageVector = Icons.Filled.Person

    /** material-icons' cached Icons.Filled.Visibility, built by the decompiled icon getter. */
    @JvmField var g: ImageVector? = null

    /** material-icons' cached Icons.AutoMirrored.Filled.Message, built by the decompiled icon getter. */
    @JvmField var a: ImageVector? = null
    /** Icons.Filled.BluetoothConnected. */
    @JvmStatic fun Q(): ImageVector = Icons.Filled.BluetoothConnected

    /** lifecycle-viewmodel-compose's viewModel(modelClass, owner, key, factory, extras): the owner's model under [key]. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun f0(modelClass: KClass<*>, owner: ViewModelStoreOwner, key: String?, factory: ViewModelProvider.Factory?,
           extras: CreationExtras, composer: Composer): ViewModel {
        val provider = if (factory != null) ViewModelProvider.create(owner.viewModelStore, factory, extras)
        else ViewModelProvider.create(owner)
        val viewModelClass = modelClass as KClass<ViewModel>
        return if (key != null) provider[key, viewModelClass] else provider[viewModelClass]
    }
}
