/*
 * Captures the arguments of one of two composable calls and replays that call with a composer
 * supplied later. The constructor used sets kind, and kind decides how payload and content are
 * cast back. kind 0 keeps an ImageVector in payload and a Function2 in content for
 * io.ktor.utils.io.b0_2.a. kind 1 keeps a Function1 and a String for
 * no.nordicsemi.android.ble.e_2.n. Both branches pass i0.r.Q(flags | 1) and mask.
 */
package app.ui3;

public final class DialogLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String title;
    public final String label;
    /**
     * Typed as Object because it holds an ImageVector for kind 0 and a Function1 for kind 1.
     */
    public final Object payload;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    /**
     * Typed as Object because it holds a Function2 for kind 0 and a String for kind 1.
     */
    public final Object content;
    public final int flags;
    public final int mask;

    public DialogLambda(String title, androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.vector.ImageVector icon, String label, kotlin.jvm.functions.Function2 content, boolean enabled, int flags, int mask) {
        this.kind = 0;
        this.title = title;
        this.modifier = modifier;
        this.payload = icon;
        this.label = label;
        this.content = content;
        this.enabled = enabled;
        this.flags = flags;
        this.mask = mask;
    }

    /**
     * Sets kind 1, and any kind other than 0 takes the default branch of invoke.
     */
    public DialogLambda(String title, kotlin.jvm.functions.Function1 payload, String label, String content, androidx.compose.ui.Modifier modifier, boolean enabled, int flags, int mask) {
        this.kind = 1;
        this.title = title;
        this.payload = payload;
        this.label = label;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
        this.mask = mask;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer;
        switch (this.kind) {
            case 0:
                composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                // These casts rely on kind matching the constructor that filled the fields; a
                // mismatched object throws ClassCastException here.
                androidx.compose.ui.graphics.vector.ImageVector icon = (androidx.compose.ui.graphics.vector.ImageVector) this.payload;
                kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2) (this.content);
                io.ktor.utils.io.b0_2.a(this.title, this.modifier, icon, this.label, content, this.enabled, composer, i0.r.Q(this.flags | 1), this.mask);
                return kotlin.Unit.INSTANCE;
            default:
                composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                // The argument order differs from kind 0: payload comes second and modifier fifth,
                // and content is cast to String.
                no.nordicsemi.android.ble.e_2.n(this.title, (kotlin.jvm.functions.Function1) this.payload, this.label, (String) this.content, this.modifier, this.enabled, composer, i0.r.Q(this.flags | 1), this.mask);
                return kotlin.Unit.INSTANCE;
        }
    }
}
