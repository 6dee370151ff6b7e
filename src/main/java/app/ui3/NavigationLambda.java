/*
 * Captures two Function0 values and replays one of three composable calls with them, chosen by
 * kind. invoke reads the int from its second argument and drops it.
 */
package app.ui3;

public final class NavigationLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 first;
    public final kotlin.jvm.functions.Function0 second;

    public NavigationLambda(kotlin.jvm.functions.Function0 first, kotlin.jvm.functions.Function0 second, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // kind 0 calls d0.q and kind 1 calls h0_2.a, while every other kind calls h0_2.p. Each
        // passes the two functions in stored order and i0.r.Q(1).
        switch (this.kind) {
            case 0:
                io.ktor.utils.io.d0.q(this.first, this.second, composer, i0.r.Q(1));
                break;
            case 1:
                io.ktor.utils.io.h0_2.a(this.first, this.second, composer, i0.r.Q(1));
                break;
            default:
                io.ktor.utils.io.h0_2.p(this.first, this.second, composer, i0.r.Q(1));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
