/*
 * Holds a logger keyed by the plugin's qualified name and a set of five classes, ByteArray and
 * String among them.
 */
package contentnegotiation

import kotlin.reflect.KClass

object ContentNegotiationDefaults {
    val logger: ga.b_2 = ga.d_2.d("io.ktor.client.plugins.contentnegotiation.ContentNegotiation")
    val supportedTypes: Set<KClass<*>> = setOf(
        ByteArray::class,
        String::class,
        f7.g0_2::class,
        io.ktor.utils.io.i0_2::class,
        h7.f_2::class,
    )
}
