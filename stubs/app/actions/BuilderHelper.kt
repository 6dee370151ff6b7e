// Bridge: an R8 outline of a string template ("$value$suffix") that decompiled Java calls.
package app.actions

object BuilderHelper {
    @JvmStatic fun concat(value: Int, suffix: String): String = "$value$suffix"

    /** "$prefix$value$middle$more$suffix" in a builder (app.remote.CommonUtils.newMixedBuilder). */
    @JvmStatic fun newBuilder(prefix: String, value: Int, middle: String, suffix: String, more: Int): StringBuilder =
        app.remote.CommonUtils.newMixedBuilder(prefix, value, middle, suffix, more)
}
