/*
 * ViewModelProvider.Factory that matches the requested class against its initializers and builds
 * the ViewModel from the given extras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.intrinsics.UiHelpers

class ViewModelFactory(
    vararg val initializers: Initializer<*>,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val kClass = modelClass.kotlin
        // find takes the first initializer whose KClass is exactly equal, so with duplicates the
        // earlier one wins and a subclass never matches. When nothing matches, it throws.
        val viewModel = initializers.find { it.viewModelClass == kClass }?.factory?.invoke(extras)
            ?: throw IllegalArgumentException("No initializer set for given class ${UiHelpers.getClassName(kClass)}")

        return viewModel as T
    }
}
