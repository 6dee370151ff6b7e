// Bridges: R8 names of androidx.lifecycle.viewmodel (initializer, empty creation extras), handing
// on to the real library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package g3

import androidx.lifecycle.viewmodel.CreationExtras

/** ViewModelInitializer(clazz, initializer). */
@Suppress("UNCHECKED_CAST")
fun e_2(clazz: kotlin.reflect.KClass<*>, initializer: Function1<Any?, Any?>): androidx.lifecycle.viewmodel.ViewModelInitializer<*> =
    androidx.lifecycle.viewmodel.ViewModelInitializer(
        clazz as kotlin.reflect.KClass<androidx.lifecycle.ViewModel>,
        initializer as (CreationExtras) -> androidx.lifecycle.ViewModel,
    )

/** CreationExtras.Empty, read as field b. */
object a_2 {
    @JvmField val b: CreationExtras = CreationExtras.Empty
}
