/*
 * Names the seven phases an app update can be in; UpdateStateDialog shows nothing in Checking and
 * UpToDate.
 */
package app.update;

public enum UpdateState {
    Idle,
    Checking,
    UpToDate,
    NeedUpdate,
    Downloading,
    ReadyToInstall,
    Error
}
