// Bridge: R8 name of a text input composable a decompiled content (AppCheckResult kind 4) calls with
// the Composer; minimal form (an outlined text field of the value) until its screen's owner points
// it at the app function it stands for.
package n5

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import bridge.call

object d_2 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun a(value: String, onValueChange: (Any?) -> Any?, composer: Composer, changed: Int) =
        composer.call { OutlinedTextField(value, { text: String -> onValueChange(text) }, Modifier.fillMaxWidth()) }
}
