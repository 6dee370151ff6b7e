package app.ui4;

import android.view.View;

/**
 * Creates a MagnifierHandle for a view, a source size and a density, and reports support;
 * Companion points to MagnifierFactoryCompanion.INSTANCE.
 */
public interface MagnifierFactory
{
   MagnifierFactoryCompanion Companion = MagnifierFactoryCompanion.INSTANCE;

   MagnifierHandle createMagnifier(View view, long sourceSize, androidx.compose.ui.unit.Density density);

   boolean isSupported();
}
