package media.headers

abstract class HeaderValue(
    /** The header content without any attributes or parameters. */
    @JvmField val content: String,
    /** The parameters of this header value. May be empty. */
    @JvmField val parameters: List<ColorTriple>,
) {

    /**
     * Returns the value of the parameter with the given name (case-insensitive). If the parameter
     * occurs multiple times, only the value of the first occurrence is returned.
     */
    fun getParameterValue(name: String): String? {
        // An empty list gives the range 0..-1, so the result is null. Names match ignoring case,
        // and the first match wins.
        for (index in 0..parameters.lastIndex) {
            val parameter = parameters[index]
            if (parameter.name.equals(name, ignoreCase = true)) return parameter.value
        }
        return null
    }

    /**
     * Formats the content followed by its parameters, quoting values where needed.
     */
    final override fun toString(): String {
        // Without parameters the content is returned as is, with no trailing separator.
        if (parameters.isEmpty()) return content
        // The estimate adds 3 per parameter for "; " and "=". For "text/plain" with charset=utf-8
        // it is 10 + 7 + 5 + 3 = 25, exactly the output length. Quoting can exceed it.
        return buildString(
            content.length + parameters.sumOf { it.name.length + it.value.length + 3 },
        ) {
            append(content)
            parameters.forEach {
                append("; ")
                append(it.name)
                append("=")
                val value = it.value
                if (HeaderQuoting.needsQuoting(value)) append(HeaderQuoting.quote(value))
                else append(value)
            }
        }
    }

    companion object
}
