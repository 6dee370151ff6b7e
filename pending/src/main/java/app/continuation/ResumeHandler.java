/*
 * Holds what is needed to resume a detail route. The constructor stores four final dependencies,
 * and callers then assign detailRoute and, if needed, index before calling resume(). resume()
 * passes the stored index and upgradeStatus.context to the route's resumeAt.
 */
package app.continuation;

import app.suspension.SuspendLambda;

import app.handles.Releasable;

import app.routing.DetailRoute;

import app.content.ContentSource;
import app.content.DefaultSource;
import app.content.FallbackSource;

import app.functions.ComposableFunction3;

public final class ResumeHandler {
    public final UpgradeStatus upgradeStatus;
    public final ContentSource contentSource;
    public final SuspendLambda suspendLambda;
    public final ComposableFunction3 composableFunction;
    public DetailRoute detailRoute;
    /**
     * Starts at -1, and resumeAt receives that value unless a caller assigns index first.
     */
    public int index = -1;

    public ResumeHandler(UpgradeStatus upgradeStatus, ContentSource contentSource, SuspendLambda suspendLambda, ComposableFunction3 composableFunction) {
        // Values are read but not used.
        DefaultSource defaultSource = DefaultSource.INSTANCE;
        FallbackSource fallbackSource = FallbackSource.INSTANCE;
        this.upgradeStatus = upgradeStatus;
        this.contentSource = contentSource;
        this.suspendLambda = suspendLambda;
        this.composableFunction = composableFunction;
    }

    public final void resume() {
        // The field is read once into a local, so the null check and the resumeAt call see the
        // same route even if the public field is reassigned in between.
        DetailRoute detailRoute = this.detailRoute;
        // Until detailRoute is assigned, resumeAt is not called.
        if (detailRoute != null) {
            detailRoute.resumeAt(this.index, this.upgradeStatus.context);
            return;
        }
        Releasable releasable = detailRoute instanceof Releasable ? (Releasable) detailRoute : null;
        if (releasable != null) {
            releasable.release();
        }
    }
}
