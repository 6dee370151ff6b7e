package app.ui4;

/**
 * Builds an OverscrollEffect for an s.k_2 value from within composition.
 */
public interface ModifierFactory {
    OverscrollEffect create(s.k_2 scroller, androidx.compose.runtime.Composer composer);
}
