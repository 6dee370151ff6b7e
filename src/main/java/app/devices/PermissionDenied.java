/*
 * Device state with no fields: every PermissionDenied equals every other one, hashCode is a fixed
 * constant, and toString gives a fixed text that carries the permission message.
 */
package app.devices;

public final class PermissionDenied implements DeviceState {

    @Override
    public String toString() {
        return "PermissionDenied(message=需要授予蓝牙和位置权限才能扫描设备)";
    }

    @Override
    public int hashCode() {
        return -720080934;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PermissionDenied)) {
            return false;
        }
        return true;
    }

    public PermissionDenied() {

    }
}
