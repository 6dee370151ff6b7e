package app.ui2;

import app.material.z2_2;

import i0.l_2;
import i0.p_2;

import app.ui.training.i_2;

import theme.AppPalette;

import y7.c0;

public final class BackIconContent implements k8.e_2 {

    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final BackIconContent instance = new BackIconContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        l_2 composerValue = (l_2) composer;

        // Skips when nothing changed and the composer allows skipping
        if ((((Number) changed).intValue() & 3) == 2 && ((p_2) composerValue).E()) {
            ((p_2) composerValue).R();
        } else {
            // Emits the icon labelled "Back" in the palette's icon tint.
            z2_2.b(i_2.x(), "Back", null, AppPalette.iconTint, composerValue, 3120, 4);
        }

        return c0.a;
    }
}
