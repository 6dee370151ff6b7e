// Bridge: the name TrainingContent gives androidx.compose.ui.Modifier, whose companion is the empty
// modifier.
package ui;

import androidx.compose.ui.Modifier;

public final class UiModifier {
    public static final Modifier.Companion Companion = Modifier.Companion;

    private UiModifier() {}
}
