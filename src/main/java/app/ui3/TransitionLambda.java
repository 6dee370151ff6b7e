/*
 * Captures the arguments of one io.ktor.util.t_2.b call and replays it with a composer supplied
 * later. invoke reads the int from its second argument and drops it.
 */
package app.ui3;

public final class TransitionLambda implements kotlin.jvm.functions.Function2 {
    public final long size;
    public final androidx.compose.ui.text.font.FontWeight layout;
    public final long tint;
    public final androidx.compose.ui.Modifier modifier;
    public final int kind;
    public final androidx.compose.foundation.layout.Arrangement.Horizontal transition;
    public final androidx.compose.ui.Alignment.Vertical alignment;

    public TransitionLambda(int kind, long size, androidx.compose.ui.text.font.FontWeight layout, long tint, androidx.compose.ui.Modifier modifier, androidx.compose.foundation.layout.Arrangement.Horizontal transition, androidx.compose.ui.Alignment.Vertical alignment, int changed) {
        this.kind = kind;
        this.size = size;
        this.layout = layout;
        this.tint = tint;
        this.modifier = modifier;
        this.transition = transition;
        this.alignment = alignment;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Passes the fixed value 28081 through i0.r.Q on every call, so every replay gets the same
        // final argument whatever changed value the constructor received.
        io.ktor.util.t_2.b(this.kind, this.size, this.layout, this.tint, this.modifier, this.transition, this.alignment, composer, i0.r.Q(28081));
        return kotlin.Unit.INSTANCE;
    }
}
