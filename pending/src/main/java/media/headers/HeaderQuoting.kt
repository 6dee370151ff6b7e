/*
 * Decides whether a header parameter value must be wrapped in quotes and builds the quoted,
 * escaped form; HeaderValue.toString calls needsQuoting and then quote for each parameter value.
 */
package media.headers

object HeaderQuoting {

    /**
     * Characters that force a header value to be quoted.
     */
    @JvmField
    val separators = setOf(
        '(', ')', '<', '>', '@', ',', ';', ':', '\\', '"', '/', '[', ']',
        '?', '=', '{', '}', ' ', '\t', '\n', '\r',
    )

    @JvmStatic
    fun needsQuoting(s: String): Boolean {
        // An empty value always needs quoting, so quote turns it into two quote characters.
        if (s.isEmpty()) return true

        // Check if string is already properly quoted
        val isQuoted =
            s.length >= 2 && s.first() == '"' && s.last() == '"' && run {
                var index = 1
                do {
                    index = s.indexOf('"', index)
                    // The last character is a quote, so indexOf never returns -1 here.
                    if (index == s.lastIndex) return@run true // Only the closing quote is left
                    var slashes = 0
                    var slashIndex = index - 1
                    // s[0] is a quote, so this backward scan stops before running past index 0.
                    while (s[slashIndex] == '\\') {
                        slashes++
                        slashIndex--
                    }
                    if (slashes % 2 == 0) return@run false // Unescaped quote inside the value
                    index++
                } while (index < s.length)
                true
            }

        return when {
            isQuoted -> false

            else -> s.any { it in separators }
        }
    }

    @JvmStatic
    fun quote(s: String): String = buildString {
        append('"')
        s.forEach {
            when (it) {
                '\\' -> append("\\\\")
                '"' -> append("\\\"")
                '\n' -> append("\\n")
                '\r' -> append("\\r")
                '\t' -> append("\\t")
                else -> append(it)
            }
        }
        append('"')
    }
}
