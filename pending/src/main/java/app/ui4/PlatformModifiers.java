package app.ui4;

import android.os.Build;

/**
 * On API 31 and later, layoutModifier chains EffectHandler.firstLayout and then secondLayout onto
 * the empty Modifier; older versions get the empty Modifier.
 */
public abstract class PlatformModifiers {
    public static final androidx.compose.ui.Modifier layoutModifier = (Build.VERSION.SDK_INT >= 31) ? androidx.compose.ui.layout.a_2.b(androidx.compose.ui.layout.a_2.b(androidx.compose.ui.Modifier.Companion, EffectHandler.firstLayout), EffectHandler.secondLayout) : androidx.compose.ui.Modifier.Companion;
}
