/*
 * Lifecycle observer that resumes the stored continuation with c0.a when its e callback runs for
 * an owner.
 */
package app.media;

import androidx.lifecycle.u_2;

import y7.c0;

public final class ContinuationObserver implements androidx.lifecycle.f_2 {

    public final u8.k_2 continuation;

    public ContinuationObserver(u8.k_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void e(u_2 owner) {
        this.continuation.resumeWith(c0.a);
    }
}
