/*
 * Passes the back-arrow icon and its content description to z2_2.b as a stateless composable body,
 * shared through the INSTANCE singleton.
 */
package app.article;

import app.ui.training.TrainingComposables;
import app.material.z2_2;
import androidx.compose.runtime.Composer;

public final class BackButtonLambda implements kotlin.jvm.functions.Function2 {
    public static final BackButtonLambda INSTANCE = new BackButtonLambda();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Drawing is bypassed only when the changed bits equal 2 and the composer can skip.
        if ((((Number) p2).intValue() & 3) != 2 || !composer.getSkipping()) {
            z2_2.b(TrainingComposables.getArrowBackIcon(), "返回", null, 0L, composer, 48, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
