// Bridge: R8 name of androidx.compose.ui.text.font.FontWeight's constants.
package c2

import androidx.compose.ui.text.font.FontWeight

class q_2 private constructor() {
    companion object {
        @JvmField val i = FontWeight.Medium
        @JvmField val j = FontWeight.SemiBold
        @JvmField val k = FontWeight.Bold
    }
}
