package app.competition;

import n6.AppPalette;
import androidx.compose.runtime.Composer;

/**
 * Composable lambda whose kind picks one of four fixed pieces of UI. Kinds 0 to 2 each emit a
 * fixed text through g0.m8_2.b. Kind 3, and any other value, draws an icon described as Close and
 * tinted with AppPalette.iconTint. Each branch first reads the changed mask and skips its group
 * when the composer allows. The four static instances supply the content that KeyedLambdas wraps.
 */
public final class InviteCodeContent implements kotlin.jvm.functions.Function2 {

    /**
     * Kind 3 falls to the default branch; KeyedLambdas wraps it as closeButtonLambda.
     */
    public static final InviteCodeContent CloseButton = new InviteCodeContent(3);

    public static final InviteCodeContent CodeEntryTitle = new InviteCodeContent(0);

    public static final InviteCodeContent InviteCodeHint = new InviteCodeContent(2);

    public static final InviteCodeContent InviteCodeTitle = new InviteCodeContent(1);

    /**
     * Chosen once at construction; it picks the switch branch on every invoke.
     */
    public final int kind;

    public InviteCodeContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The second argument is the changed mask; only its low two bits are tested.
                int intValue = ((Number) obj2).intValue();
                // Nothing is drawn when the composer can skip this group.
                if ((intValue & 3) == 2) {
                    Composer composerImpl = composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return y7.c0.a;
                    }
                }
                // Unlike kinds 1 and 2, this call also passes c2.q_2.j and uses different trailing
                // flag values.
                g0.m8_2.b("\u9080\u8bf7\u7801\u52a0\u5165", null, 0L, 0L, c2.q_2.j, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038);
                return y7.c0.a;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                // Same skip test as kind 0: low bits equal to 2 plus getSkipping() ends the group
                // early.
                if ((intValue2 & 3) == 2) {
                    Composer composerImpl2 = composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return y7.c0.a;
                    }
                }
                g0.m8_2.b("\u9080\u8bf7\u7801", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                return y7.c0.a;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                // Same skip test again, so a skipped hint group draws nothing.
                if ((intValue3 & 3) == 2) {
                    Composer composerImpl3 = composer3;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return y7.c0.a;
                    }
                }
                g0.m8_2.b("\u8bf7\u8f93\u51656\u4f4d\u9080\u8bf7\u7801", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070);
                return y7.c0.a;
            // Also reached for any kind outside 0 to 2.
            default:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                if ((intValue4 & 3) == 2) {
                    Composer composerImpl4 = composer4;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return y7.c0.a;
                    }
                }
                // The icon comes from m8.a_2.D() and uses the default-branch composer.
                g0.z2_2.b(m8.a_2.D(), "Close", null, AppPalette.iconTint, composer4, 48, 4);
                return y7.c0.a;
        }
    }
}
