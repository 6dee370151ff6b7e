/*
 * Firmware update phases in declaration order, from Idle through Success and Error.
 */
package app.devices;

public enum UpdateStatus {
    Idle,
    Checking,
    UpToDate,
    NeedUpdate,
    Downloading,
    Upgrading,
    Success,
    Error,
}
