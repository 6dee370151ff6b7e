/*
 * Pairs a parcelable snapshot mutable state with a SpanCache; both final fields are set once in
 * the constructor and never reassigned.
 */
package app.text;

import graphics.SpanCache;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

public final class TextStateHolder {

    public final ParcelableSnapshotMutableState state;

    public final SpanCache layout;

    public TextStateHolder(ParcelableSnapshotMutableState parcelableSnapshotMutableState, SpanCache spanCache) {
        this.state = parcelableSnapshotMutableState;
        this.layout = spanCache;
    }
}
