/*
 * Zero-argument callback that calls owner.cancelTimeout for kind 0 and owner.stopScan for any
 * other kind, then returns Unit. The kind is fixed at construction, so each instance always
 * performs the same action.
 */
package app.ble;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class KindedAction implements Function0 {

    public final int kind;

    public final RopeBleService owner;

    public KindedAction(RopeBleService ropeBleService, int kind) {
        this.kind = kind;
        this.owner = ropeBleService;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.owner.cancelTimeout();
                break;
            default:
                this.owner.stopScan();
                break;
        }
        return Unit.INSTANCE;
    }
}
