package app.article;

import app.ui.training.TrainingComposables;
import app.material.z2_2;
import i0.Composer;
import i0.ComposerImpl;

/**
 * Stateless, so one shared INSTANCE serves every back button. It draws the arrow icon labelled for
 * accessibility.
 */
public final class BackButtonLambda implements k8.Function2 {
    public static final BackButtonLambda INSTANCE = new BackButtonLambda();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if ((((Number) p2).intValue() & 3) != 2 || !((ComposerImpl) composer).E()) {
            z2_2.b(TrainingComposables.getArrowBackIcon(), "返回", null, 0L, composer, 48, 12);
        } else {
            ((ComposerImpl) composer).R();
        }
        return y7.Unit.INSTANCE;
    }
}
