package app.competition;

/**
 * Composable lambda that draws a CompetitionUiState with its action callback. Kind 0 calls
 * io.ktor.utils.io.h0_2.e and any other kind calls h0_2.c, both with i0.r.Q(9) as the mask.
 */
public final class ScopedContent implements kotlin.jvm.functions.Function2 {
    public final CompetitionUiState uiState;
    public final kotlin.jvm.functions.Function1 onAction;
    public final int kind;

    public ScopedContent(CompetitionUiState competitionUiState, kotlin.jvm.functions.Function1 onAction, int changed, int kind) {
        this.kind = kind;
        this.uiState = competitionUiState;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                // Both branches share uiState and onAction and differ only in the target
                // composable.
                io.ktor.utils.io.h0_2.e(this.uiState, this.onAction, composer, i0.r.Q(9));
                return y7.c0.a;
            default:
                io.ktor.utils.io.h0_2.c(this.uiState, this.onAction, composer, i0.r.Q(9));
                return y7.c0.a;
        }
    }
}
