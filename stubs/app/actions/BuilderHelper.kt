// Bridge: an R8 outline of a string template ("$value$suffix") that decompiled Java calls.
package app.actions

object BuilderHelper {
    @JvmStatic fun concat(value: Int, suffix: String): String = "$value$suffix"
}
