// Bridge: R8 name of kotlin.jvm.functions.Function1 as the decompiled reducers implement it.
package app.compose

typealias ComposableFunction = (Any?) -> Any?
