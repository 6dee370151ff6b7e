/*
 * Captures the arguments of one io.ktor.util.t_2.a call and replays it with a composer supplied
 * later. The int from invoke's second argument is read and dropped.
 */
package app.ui3;

public final class OffsetLambda implements kotlin.jvm.functions.Function2 {
    public final long size;
    public final androidx.compose.ui.text.font.FontWeight layout;
    public final long tint;
    public final int kind;
    public final int flags;

    public OffsetLambda(int kind, long size, androidx.compose.ui.text.font.FontWeight layout, long tint, int flags) {
        this.kind = kind;
        this.size = size;
        this.layout = layout;
        this.tint = tint;
        this.flags = flags;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // flags is ORed with 1 before i0.r.Q, so a stored 0 becomes 1, while 1 stays 1.
        io.ktor.util.t_2.a(this.kind, this.size, this.layout, this.tint, composer, i0.r.Q(this.flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
