/*
 * Supplies five fixed composable content blocks, one per shared instance, each selected by kind
 * inside invoke. Every block casts its first argument to a Composer and reads the low two bits of
 * the second, an int flags Number, and when those bits equal 2 and the ComposerImpl reports
 * skipping it calls skipToGroupEnd instead of emitting anything. Otherwise kinds 0 and 3 pass a
 * fixed label to m8_2.b, while kinds 1, 2 and 4 pass an icon, a description string and
 * AppPalette.foreground to z2_2.b.
 */
package app.galdelin;

import androidx.compose.foundation.layout.c_2;
import app.ui.training.TrainingComposables;
import app.coroutines.intrinsics.UiHelpers;
import c2.q_2;
import app.material.m8_2;
import app.material.z2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import io.ktor.util.t_2;
import kotlin.jvm.functions.Function2;
import n6.AppPalette;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class DialogContent implements Function2 {
    public static final DialogContent countInputContent;
    public static final DialogContent backContent;
    public static final DialogContent sessionSettingsContent;
    public static final DialogContent sessionSettingsTitleContent;
    public static final DialogContent closeContent;

    /**
     * Set once per shared instance in the static block; values 0 to 3 pick their own branch and
     * any other value falls to the close-icon branch.
     */
    public final int kind;

    static {
        countInputContent = new DialogContent(0);
        backContent = new DialogContent(1);
        sessionSettingsContent = new DialogContent(2);
        sessionSettingsTitleContent = new DialogContent(3);
        closeContent = new DialogContent(4);
    }

    public DialogContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The composer is cast to ComposerImpl for the skip check, so a Composer of
                // another implementation fails with ClassCastException.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    m8_2.b("请输入次数", null, 0L, t_2.Z(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    z2_2.b(TrainingComposables.getArrowBackIcon(), "Back", null, AppPalette.foreground, composer2, 3120, 4);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer3).getSkipping()) {
                    z2_2.b(TrainingComposables.getSettingsIcon(), "会话设置", null, AppPalette.foreground, composer3, 3120, 4);
                } else {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer4).getSkipping()) {
                    q_2.Companion.getClass();
                    m8_2.b("会话设置", null, AppPalette.foreground, 0L, q_2.j, 0L, null, 0L, 0, false, 0, 0, null, composer4, 196998, 0, 131034);
                } else {
                    ((ComposerImpl) composer4).skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer5).getSkipping()) {
                    // Only this branch passes a modifier, built by c_2.l from Modifier.Companion
                    // and 24; the other icon branches pass null in that position.
                    z2_2.b(UiHelpers.getCloseIcon(), "Close", c_2.l(Modifier.Companion, 24), AppPalette.foreground, composer5, 3504, 0);
                } else {
                    ((ComposerImpl) composer5).skipToGroupEnd();
                }
                return unit;
        }
    }
}
