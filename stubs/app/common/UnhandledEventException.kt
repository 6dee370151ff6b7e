// Bridge: R8 name of kotlin.NoWhenBranchMatchedException as decompiled code throws it.
package app.common

typealias UnhandledEventException = NoWhenBranchMatchedException
