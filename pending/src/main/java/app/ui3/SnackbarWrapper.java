package app.ui3;

import app.material.f6_2;
import app.material.w6_2;

/**
 * Passes b() and dismiss() straight to the wrapped instance. a() returns its own data, built once,
 * which carries the replacement actionLabel.
 */
public final class SnackbarWrapper implements f6_2  {

    public SnackbarWrapper(f6_2 delegate, String actionLabel) {
        this.delegate = delegate;
        this.data = new SnackbarData(delegate, actionLabel);
    }

    @Override
    public final void b() {
        this.delegate.b();
    }

    @Override
    public final w6_2 a() {
        return data;
    }

    @Override
    public final void dismiss() {
        this.delegate.dismiss();
    }

    public final f6_2 delegate;
    public final SnackbarData data;
}
