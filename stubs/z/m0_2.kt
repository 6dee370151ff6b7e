// Bridge: R8 name of foundation.text's KeyboardOptions as the decompiled code builds it (keyboard
// type given, the other options at their defaults).
package z

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

/** KeyboardOptions(keyboardType = the type whose value is [keyboardType]); [mask] leaves the rest at their defaults. */
@Suppress("UNUSED_PARAMETER")
fun m0_2(keyboardType: Int, mask: Int): KeyboardOptions = KeyboardOptions(
    keyboardType = when (keyboardType) {
        1 -> KeyboardType.Text
        2 -> KeyboardType.Ascii
        3 -> KeyboardType.Number
        4 -> KeyboardType.Phone
        5 -> KeyboardType.Uri
        6 -> KeyboardType.Email
        7 -> KeyboardType.Password
        8 -> KeyboardType.NumberPassword
        9 -> KeyboardType.Decimal
        else -> KeyboardType.Unspecified
    },
)
