/*
 * Draws the share icon with a fixed label, as a stateless composable singleton.
 */
package app.profile.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.coroutines.intrinsics.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.material.ContestFieldLayout;

public final class ShareButtonContent implements Function2 {
    public static final ShareButtonContent INSTANCE = new ShareButtonContent();

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = ((Number) changedValue).intValue();
        // When the low two changed bits equal 2 and the composer is skipping, drawing is skipped
        // and the previous output is reused; for example, changed 6 gives 6 & 3 = 2.
        if ((changed & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        ContestFieldLayout.drawIcon(UiHelpers.getShareIcon(), "\u5206\u4eab", null, 0L, composer, 48, 12);
        return Unit.INSTANCE;
    }
}
