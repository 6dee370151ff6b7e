/*
 * A no-argument callback that dispatches a new StateReducer2 to the FormStateFactory it was built
 * with and returns Unit. The kind fixed at construction picks the reducer argument: 0 gives
 * StateReducer2(2), any other value gives StateReducer2(3). Each invocation builds a fresh
 * reducer.
 */
package app.register;

import app.article.StateReducer2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NavigationAction implements Function0 {
    public final int kind;
    public final FormStateFactory navigator;

    public NavigationAction(FormStateFactory formStateFactory, int i) {
        this.kind = i;
        this.navigator = formStateFactory;
    }

    @Override // k8.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                StateReducer2 stateReducer2 = new StateReducer2(2);
                FormStateFactory formStateFactory = this.navigator;
                formStateFactory.dispatch(stateReducer2);
                return unit;
            // Any kind other than 0, negatives included, lands here, so kind 1 and kind 5 both
            // dispatch StateReducer2(3).
            default:
                StateReducer2 stateReducer22 = new StateReducer2(3);
                FormStateFactory formStateFactory2 = this.navigator;
                formStateFactory2.dispatch(stateReducer22);
                return unit;
        }
    }
}
