/*
 * Wraps a locale holder whose equality, hash and string form all come from the held locale's
 * language tag.
 */
package app.locale

import app.platform.LocaleHolder

import java.util.Locale

class LocaleWrapper(val holder: LocaleHolder) {
    companion object

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is LocaleWrapper) return false
        if (this === other) return true
        // Distinct Locale objects with the same tag, such as en-US, compare equal.
        return (holder.locale as Locale).toLanguageTag() == (other.holder.locale as Locale).toLanguageTag()
    }

    override fun hashCode(): Int = (holder.locale as Locale).toLanguageTag().hashCode()

    override fun toString(): String = (holder.locale as Locale).toLanguageTag()
}
