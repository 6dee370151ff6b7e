// Bridge: R8 name of kotlin.NoWhenBranchMatchedException as decompiled code throws it.
package app.error

typealias UnhandledEventException = NoWhenBranchMatchedException
