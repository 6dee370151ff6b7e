package app.ui4;

/**
 * Node that provides DefaultLayoutHolder.modifierLocal with an ObservedCallback of kind 2 bound to
 * itself, exposes that map through l(), and keeps the callback it was given.
 */
public final class ObservingNode extends u0.l_2 implements o1.e_2 {
    public final ObservedCallback callback;
    public final o1.i_2 localMap;

    public ObservingNode(ObservedCallback callback) {
        this.callback = callback;
        ObservedCallback placedCallback = new ObservedCallback(this, 2);
        o1.i_2 map = new o1.i_2(DefaultLayoutHolder.modifierLocal);
        // Set once here; l() returns this same map on every call.
        map.b.setValue(placedCallback);
        this.localMap = map;
    }

    @Override
    public final io.ktor.utils.io.b0_2 l() {
        return this.localMap;
    }
}
