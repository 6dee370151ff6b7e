/*
 * Turns a config into text by calling toString on its body.
 */
package contentnegotiation

object BodyToStringMapper : (ContentNegotiationConfig) -> String {
    override fun invoke(it: ContentNegotiationConfig): String = it.body.toString()
}
