/*
 * Holds a scope, an owner and a case index; calling it passes the scope and a new
 * FeatureAnnounceCoroutine built from the owner to u8.b0_2.u, then returns Unit.
 */
package app.galdelin;

import app.material.n6_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import z8.c_2;

public final class LaunchDelayedAction implements Function0 {
    public final int caseIndex;
    public final n6_2 owner;
    public final c_2 scope;

    public LaunchDelayedAction(c_2 scope, n6_2 owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.scope = scope;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Case 0 builds the coroutine with index 0, and every other caseIndex goes to default and
        // builds it with index 1, so values such as 2 or -1 behave like 1.
        switch (this.caseIndex) {
            case 0:
                u8.b0_2.u(this.scope, null, new FeatureAnnounceCoroutine(this.owner, null, 0), 3);
                return Unit.INSTANCE;
            default:
                u8.b0_2.u(this.scope, null, new FeatureAnnounceCoroutine(this.owner, null, 1), 3);
                return Unit.INSTANCE;
        }
    }
}
