/*
 * Predicate that is true for a key the given Bundle lacks; every kind tests the same way.
 */
package app.nav

import android.os.Bundle

class MissingKeyFilter(
    val kind: Int,
    val bundle: Bundle
) : Function1<String, Boolean> {
    override fun invoke(key: String): Boolean = when (kind) {
        0 -> !this.bundle.containsKey(key)
        else -> !this.bundle.containsKey(key)
    }
}
