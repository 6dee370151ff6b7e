// Bridges: R8 names of kotlin.jvm.functions, for the decompiled Kotlin that implements, casts to or
// takes these types without their type arguments.
package k8

typealias a_2 = () -> Unit
typealias c_2 = (Any?) -> Any?
typealias e_2 = (Any?, Any?) -> Any?
typealias f_2 = (Any?, Any?, Any?) -> Any?
typealias g_2 = (Any?, Any?, Any?, Any?) -> Any?

/** Function1 as the decompiled reducers implement it. */
typealias ComposableFunction = (Any) -> Any
