/*
 * Lenient, compact Json options that encode defaults and accept non-finite floats and structured
 * map keys.
 */
package data.json

import kotlinx.serialization.json.JsonBuilder

internal val JsonConfigurer: JsonBuilder.() -> Unit = {
    encodeDefaults = true
    isLenient = true
    allowSpecialFloatingPointValues = true
    allowStructuredMapKeys = true
    prettyPrint = false
    useArrayPolymorphism = false
}
