/*
 * Draws a single piece of text through AppText.Text in a style picked by switchIndex, which the
 * constructor takes along with the text and which never changes afterwards. Every branch first
 * checks the composer's change flags and may return at once, and otherwise makes exactly one
 * AppText.Text call. Indices 0 to 4, 6 and any value outside 0 to 10 produce the same call with
 * every optional argument at its zero or null default; 5 adds bold weight, 7 shows a length
 * counter in the palette's subtle colour, and 8 to 10 colour the text from the AppColors
 * composition local.
 */
package app.article;

import app.actions.BuilderHelper;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import material.AppColors;
import material.AppColorsLocal;
import app.material.AppText;
import n6.AppPalette;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;

// Renders the text in the style selected by switchIndex
public final class ComposeTextLambda implements Function2 {
    /**
     * Read on every invocation; being final, one instance always renders the same style.
     */
    public final int switchIndex;
    /**
     * Text to render; style 7 shows only its length, not its content.
     */
    public final String text;

    public ComposeTextLambda(String str, int switchIndex) {
        this.switchIndex = switchIndex;
        text = str;
    }

    /**
     * Receives the composer and a Number of change flags, and returns Unit.INSTANCE on every path,
     * whether it drew or skipped.
     */
    @Override
    public final Object invoke(Object composerObj, Object changed) {
        switch (switchIndex) {
            // Style 0 is the one ButtonContentLambda uses for its label; it passes only text and
            // composer and leaves the rest at defaults.
            case 0: {
                Composer composer = (Composer) composerObj;
                // If the low two bits of changed equal 2 and the composer reports skipping, the
                // previous output stands and nothing is drawn; changed 6 (binary 110) has low bits
                // 2 and can skip, while changed 1 or 7 cannot. Every case repeats this check.
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                AppText.Text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            // Styles 1 to 4 make the same call as style 0, so they differ only by index.
            case 1: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                AppText.Text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                AppText.Text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                AppText.Text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                AppText.Text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            // Style 5 is the only one that sets a font weight: bold from FontWeight.Companion,
            // plus the integers 2 and 1 in slots the other styles leave at 0, with matching
            // changes to the three trailing ints.
            case 5: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                FontWeight weight = FontWeight.Companion.getBold();
                AppText.Text(text, null, 0L, 0L, weight, 0L, null, 0L, 2, false, 1, 0, null, composer, 196608, 3120, 120798);
                return Unit.INSTANCE;
            }
            // Style 6 again matches style 0.
            case 6: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                AppText.Text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            // Style 7 renders a counter in place of the text itself.
            case 7: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The displayed string comes from BuilderHelper.concat of text.length() and "/6",
                // so only the count of characters matters: "hello" gives the inputs 5 and "/6", as
                // does any other five-character text. It is drawn in AppPalette.subtle with the
                // result of Z(12) as the fourth argument.
                AppText.Text(BuilderHelper.concat(text.length(), "/6"), null, AppPalette.subtle, io.ktor.util.t_2.Z(12), null, 0L, null, 0L,
                        0, false, 0, 0, null, composer, 3072, 0, 131058);
                return Unit.INSTANCE;
            }
            // Styles 8, 9 and 10 share one body: the colour is read from the composition local
            // instead of being fixed.
            case 8: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ProvidableCompositionLocal local = AppColorsLocal.local;
                // consume reads the AppColors provided above this point in the composition at the
                // time of this call, so a different provider yields a different textColor here;
                // the cast throws ClassCastException if the local holds anything else.
                long color = ((AppColors) ((ComposerImpl) composer).consume(local)).textColor;
                // The colour goes in the third argument, the slot that stays 0L in the default
                // styles.
                AppText.Text(text, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Same as style 8.
                ProvidableCompositionLocal local = AppColorsLocal.local;
                long color = ((AppColors) ((ComposerImpl) composer).consume(local)).textColor;
                AppText.Text(text, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Same as style 8.
                ProvidableCompositionLocal local = AppColorsLocal.local;
                long color = ((AppColors) ((ComposerImpl) composer).consume(local)).textColor;
                AppText.Text(text, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                return Unit.INSTANCE;
            }
            // Any index other than 0 to 10, including negatives, falls back to the plain
            // default-style call.
            default: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                AppText.Text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            }
        }
    }
}
