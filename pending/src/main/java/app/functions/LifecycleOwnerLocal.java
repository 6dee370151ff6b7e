/*
 * Resolves the ViewModelStoreOwner for the current composition. A value provided through
 * localOwner wins; when none is provided, the owner attached to the current View is used instead.
 */
package app.functions;

import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.n0_2;

import i0.i0_2;
import androidx.compose.runtime.Composer;

import q1.c1_2;

public abstract class LifecycleOwnerLocal {

    public static final i0_2 localOwner = new i0_2(DefaultOwnerFactory.instance);

    public static ViewModelStoreOwner currentLifecycleOwner(Composer composer) {
        Composer composerImpl = (Composer) composer;
        // Each W call opens a group that a later r(false) closes, so the fallback branch nests its
        // own group inside this one.
        composerImpl.W(-584162872);
        ViewModelStoreOwner owner = (ViewModelStoreOwner) composerImpl.k(localOwner);
        if (owner == null) {
            // Nothing provided: fall back to the owner attached to the current view
            composerImpl.W(1382572291);
            owner = n0_2.g((View) composerImpl.k(c1_2.f));
            composerImpl.r(false);
        }
        composerImpl.r(false);
        return owner;
    }
}
