package ui.modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Composed modifier factory that returns the receiver unchanged
internal class ComposedModifierFunction : (Modifier, Composer?, Int) -> Modifier {
    /**
     * The composer and changed flags are ignored, so no composition state is read or written.
     */
    override fun invoke(modifier: Modifier, composer: Composer?, changed: Int): Modifier {
        return modifier
    }
}
