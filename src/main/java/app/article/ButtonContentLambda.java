/*
 * Composable content that renders a button in one of two forms chosen by which constructor ran:
 * (String, Function0) sets switchIndex 0 and (Function0, String) sets 1. Form 0 nests a
 * ComposeTextLambda of the label and a ScreenLambda around onClick into AppButton.Button; form 1
 * passes onClick to AppTheme.Content with the shared KeyedLambdas.joinButtonLambda as content and
 * an enabled flag computed from the label.
 */
package app.article;

import app.competition.KeyedLambdas;
import androidx.compose.runtime.internal.ComposableLambda;
import composable.ComposableLambdaFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import material.AppButton;
import app.material.AppTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class ButtonContentLambda implements Function2 {
    public final int switchIndex;
    public final String label;
    public final Function0 onClick;

    public ButtonContentLambda(String str, Function0 function0) {
        this.switchIndex = 0;
        this.label = str;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        switch (switchIndex) {
            case 0: {
                Composer composer = (Composer) composerObj;
                // When the low two bits of changed equal 2 and the composer is skipping, the group
                // is skipped and the earlier output kept; form 1 repeats the same check.
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Style 0 of ComposeTextLambda draws the label with every optional text setting
                // left at its default.
                ComposableLambda composableLambda = ComposableLambdaFactory.composableLambda(composer, 606365955, new ComposeTextLambda(label, 0));
                AppButton.Button(composableLambda, null,
                        ComposableLambdaFactory.composableLambda(composer, 1763898245, new ScreenLambda(onClick, 0)),
                        null, null, null, composer, 390, 122);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer2;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Enabled only when the label has exactly six characters: "ABC123" enables, while
                // "ABC12" or "ABC1234" do not.
                boolean enabled = label.length() == 6;
                ComposableLambda composableLambda2 = KeyedLambdas.joinButtonLambda;
                AppTheme.Content(onClick, null, enabled, null, null, null, null, composableLambda2, composer2, 805306368, 506);
                return Unit.INSTANCE;
            }
        }
    }

    public ButtonContentLambda(Function0 function0, String str) {
        this.switchIndex = 1;
        this.onClick = function0;
        this.label = str;
    }
}
