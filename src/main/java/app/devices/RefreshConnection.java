/*
 * Singleton device state that ScreenDisplayHandler passes to onAction. INSTANCE is created once in
 * the static initializer. equals accepts any RefreshConnection, and hashCode and toString return
 * constants.
 */
package app.devices;

public final class RefreshConnection implements DeviceState {

    public static final RefreshConnection INSTANCE;

    static {
        RefreshConnection inst = new RefreshConnection();
        INSTANCE = inst;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RefreshConnection)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1048677849;
        return result;
    }

    @Override
    public String toString() {
        return "RefreshConnection";
    }
}
