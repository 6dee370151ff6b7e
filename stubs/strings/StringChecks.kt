// Bridge: R8's name for kotlin.text's string checks as the decompiled Java calls them.
package strings

object StringChecks {
    /** CharSequence.isBlank(). */
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
