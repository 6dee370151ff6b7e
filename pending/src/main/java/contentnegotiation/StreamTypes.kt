/*
 * Ordered, mutable set of stream classes, starting with InputStream alone.
 */
package contentnegotiation

import java.io.InputStream
import kotlin.reflect.KClass

object StreamTypes {
    val streamTypes: LinkedHashSet<KClass<*>> = linkedSetOf(InputStream::class)
}
