/*
 * Each instance acts as an update function for a GaldeLinUiState: kind chooses which fixed
 * arguments accompany the stored connection state in the copy call. Kinds 1 and 2 are identical;
 * kind 0 alone passes true in the third position and kind 3 alone passes z7.x_2.f in the seventh.
 */
package app.galdelin;

import app.ble.ConnectionState;
import kotlin.jvm.functions.Function1;

/**
 * Replaces the connection state in a GaldeLinUiState copy. The argument must be a
 * GaldeLinUiState.
 */
public final class SessionSettingsUpdater implements Function1 {

    public final int kind;

    public final ConnectionState payload;

    public SessionSettingsUpdater(ConnectionState connectionState, int kind) {
        this.kind = kind;
        this.payload = connectionState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return GaldeLinUiState.copy((GaldeLinUiState) obj, null, false, true, null, false, null, null, this.payload, null, 247);
            case 1:
                return GaldeLinUiState.copy((GaldeLinUiState) obj, null, false, false, null, false, null, null, this.payload, null, 743);
            case 2:
                return GaldeLinUiState.copy((GaldeLinUiState) obj, null, false, false, null, false, null, null, this.payload, null, 743);
            case 3:
                return GaldeLinUiState.copy((GaldeLinUiState) obj, null, false, false, null, false, null, z7.x_2.f, this.payload, null, 615);
            // Any kind outside 0 to 3 lands here; it differs from kinds 1 and 2 only in the
            // trailing int.
            default:
                return GaldeLinUiState.copy((GaldeLinUiState) obj, null, false, false, null, false, null, null, this.payload, null, 767);
        }
    }
}
