/*
 * Holds an InputSource for the given kind inside a snapshot mutable state, created by r.H with
 * w0_2.j.
 */
package input;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import i0.r;
import i0.w0_2;

public final class InputSourceHolder implements UpgradeStatus {

    public final ParcelableSnapshotMutableState sourceState;

    public InputSourceHolder(int sourceKind) {
        InputSource source = new InputSource(sourceKind);
        this.sourceState = r.H(source, w0_2.j);
    }
}
