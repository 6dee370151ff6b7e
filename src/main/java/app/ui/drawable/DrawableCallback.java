/*
 * Drawable change callback whose single method defaults to a no-op, so implementers override it
 * only when needed.
 */
package app.ui.drawable;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    default void onDrawableChanged(Drawable drawable) {
    }
}
