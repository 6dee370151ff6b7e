/*
 * Runs as a coroutine body that switches a screen-page state back to ScreenPage.MAIN and finishes
 * without suspending. Both kinds behave the same in every method; kind is only carried into the
 * copies that create makes.
 */
package app.galdelin;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;

public final class SetMainStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int kind;

    public final MutableState state;

    /**
     * The 2 passed to SuspendLambda is the arity, matching the scope and continuation that invoke
     * receives.
     */
    public SetMainStateCoroutine(int kind, Continuation continuation, MutableState mutableState) {
        super(2, continuation);
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new SetMainStateCoroutine(0, continuation, this.state);
            default:
                return new SetMainStateCoroutine(1, continuation, this.state);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (kind) {
            case 0:
                // Unit is passed as the initial result, which throwOnFailure accepts.
                return ((SetMainStateCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
            default:
                return ((SetMainStateCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                // throwOnFailure rethrows if the coroutine is resumed with a failure; otherwise
                // the state write happens on the first and only step.
                ResultKt.throwOnFailure(obj);
                ScreenPage screenPage = ScreenPage.MAIN;
                MutableState mutableState = this.state;
                mutableState.setValue(screenPage);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                ScreenPage screenPage2 = ScreenPage.MAIN;
                MutableState mutableState2 = this.state;
                mutableState2.setValue(screenPage2);
                return Unit.INSTANCE;
        }
    }
}
