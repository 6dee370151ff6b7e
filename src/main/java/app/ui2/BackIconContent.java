/*
 * Composable lambda that draws the Back icon with AppPalette.iconTint through z2_2.b, or skips
 * when it can. Either way it returns c0.a.
 */
package app.ui2;

import app.material.z2_2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

import app.ui.training.i_2;

import n6.AppPalette;

import y7.c0;

public final class BackIconContent implements Function2 {

    public static final BackIconContent instance = new BackIconContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerValue = (Composer) composer;

        // Skips when nothing changed and the composer allows skipping
        if ((((Number) changed).intValue() & 3) == 2 && composerValue.getSkipping()) {
            composerValue.skipToGroupEnd();
        } else {
            // i_2.x() supplies the image, and the Back string is passed alongside it.
            z2_2.b(i_2.x(), "Back", null, AppPalette.iconTint, composerValue, 3120, 4);
        }

        return c0.a;
    }
}
