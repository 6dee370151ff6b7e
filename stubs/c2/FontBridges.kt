// Bridge: R8 name of androidx.compose.ui.text.font.FontWeight's constants.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package c2

import androidx.compose.ui.text.font.FontWeight

class q_2 private constructor() {
    companion object {
        @JvmField val i = FontWeight.Medium
        @JvmField val j = FontWeight.SemiBold
        @JvmField val k = FontWeight.Bold
    }
}

/** FontWeight's companion constant as R8 names it (SemiBold). */
val FontWeight.Companion.j: FontWeight get() = q_2.j
