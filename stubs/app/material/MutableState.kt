// Bridge: the name decompiled code gives Compose's MutableState.
package app.material

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
