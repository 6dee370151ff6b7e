package app.ui3;

import androidx.compose.material3.SnackbarVisuals;

/**
 * Passes performAction() and dismiss() straight to the wrapped instance. getVisuals() returns its
 * own data, built once, which carries the replacement message.
 */
public final class SnackbarWrapper implements androidx.compose.material3.SnackbarData  {

    public SnackbarWrapper(androidx.compose.material3.SnackbarData delegate, String message) {
        this.delegate = delegate;
        this.data = new SnackbarData(delegate, message);
    }

    @Override
    public final void performAction() {
        this.delegate.performAction();
    }

    @Override
    public final SnackbarVisuals getVisuals() {
        return data;
    }

    @Override
    public final void dismiss() {
        this.delegate.dismiss();
    }

    public final androidx.compose.material3.SnackbarData delegate;
    public final SnackbarData data;
}
