// Bridge: R8 name of kotlin.text.StringsKt, handing on to the standard library.
package s8

object g_2 {
    @JvmStatic fun J0(text: CharSequence): Boolean = text.isBlank()

    /** CharSequence.lastIndex. */
    @JvmStatic fun D0(text: CharSequence): Int = text.lastIndex

    /** String.take(n). */
    @JvmStatic fun W0(n: Int, text: String): String = text.take(n)

    /** String.takeLast(n). */
    @JvmStatic fun X0(n: Int, text: String): String = text.takeLast(n)

    /** CharSequence.contains(other, ignoreCase). */
    @JvmStatic fun y0(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}

/** StringsKt (the JVM part). */
object n_2 {
    /** String.startsWith(prefix, ignoreCase). */
    @JvmStatic fun v0(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    /** String.toIntOrNull(). */
    @JvmStatic fun w0(text: String): Int? = text.toIntOrNull()
}
