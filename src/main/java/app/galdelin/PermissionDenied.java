/*
 * Stateless hint value for missing Bluetooth and location permission. Every instance equals every
 * other and shares one fixed hash code.
 */
package app.galdelin;

public final class PermissionDenied implements DeviceHintHolder {

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof PermissionDenied;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -720080934;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "PermissionDenied(message=需要授予蓝牙和位置权限才能扫描设备)";
    }
}
