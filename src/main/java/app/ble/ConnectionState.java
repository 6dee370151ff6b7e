/*
 * Five connection states; their declaration order sets ordinal(), with DISCONNECTED as 0.
 */
package app.ble;

public enum ConnectionState {
    DISCONNECTED,
    SCANNING,
    CONNECTING,
    CONNECTED,
    ERROR
}
