/*
 * Pairs a ViewModel class with the function that builds it from CreationExtras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

class Initializer<out T : ViewModel>(
    val viewModelClass: KClass<T>,
    val factory: (CreationExtras) -> T,
)
