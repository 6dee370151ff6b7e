// Bridge: R8 name of kotlin.text.StringsKt, handing on to the standard library.
package s8

object g_2 {
    @JvmStatic fun J0(text: CharSequence): Boolean = text.isBlank()
}
