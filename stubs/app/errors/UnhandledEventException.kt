// Bridge: R8 name of kotlin.NoWhenBranchMatchedException, thrown by a decompiled `when` that met no
// branch.
package app.errors

typealias UnhandledEventException = kotlin.NoWhenBranchMatchedException
