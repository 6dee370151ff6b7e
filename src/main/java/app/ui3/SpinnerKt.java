/*
 * Holds two composables, loadingIndicator and backdrop, plus the shimmerBrush helper that backdrop
 * uses. Each composable opens a restart group and works out from the changed bits whether it may
 * skip. On exit it registers a Function2 that calls it again with its arguments. backdrop runs its
 * modifier through c_2.l and clip, then hands it with the shimmerBrush result to foundation.a_2.a.
 * shimmerBrush reads an animated float, so it must run during composition with a live composer.
 */
package app.ui3;

import a1.g1_2;
import a1.s0_2;

import androidx.compose.runtime.ScopeUpdateScope;

import java.util.List;

import q1.s1_2;

public abstract class SpinnerKt {
    // Shimmer gradient: light grey, white, light grey.
    public static final List<androidx.compose.ui.graphics.Color> gradientColors =
            z7.q_2.n(new androidx.compose.ui.graphics.Color[] {
                    g1_2.boxed(4291875024L),
                    g1_2.boxed(4294967295L),
                    g1_2.boxed(4291875024L)
            });

    /**
     * Bits 1, 2 and 4 of defaults mark modifier, strokeWidth and shape as defaulted. minSizeDp has
     * no default and no change check of its own.
     */
    public static final void loadingIndicator(androidx.compose.ui.Modifier modifier, androidx.compose.ui.unit.Dp strokeWidth, float shape, float minSizeDp, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.runtime.Composer composer2 = composer;
        composer2.startRestartGroup(-1937372995);
        int bit = 1;
        int flags;
        // A defaulted parameter sets both 2 and 4 in flags, which keeps bit 2 set for the skip
        // test. Otherwise, unless changed already holds bits there, composer.changed gives 4 if
        // the value changed and 2 if not.
        if ((defaults & bit) != 0) {
            flags = changed | 6;
        } else if ((changed & 6) == 0) {
            flags = (composer2.changed(modifier) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((defaults & 2) != 0) {
            flags |= 48;
        } else if ((changed & 48) == 0) {
            flags |= composer2.changed(strokeWidth) ? 32 : 16;
        }
        boolean centerDot = (defaults & 4) != 0;
        if (centerDot) {
            flags |= 384;
        } else if ((changed & 384) == 0) {
            flags |= composer2.changed(shape) ? 256 : 128;
        }
        // 1171 masks bits 1, 2, 16, 128 and 1024, and 1170 needs all of them except bit 1. For
        // example, 2 | 16 | 128 | 1024 = 1170 may skip, while a changed modifier puts 4 in place
        // of 2, giving 1168, which renders. Bit 1024 can only come from the caller's changed.
        if ((flags & 1171) == 1170 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if ((defaults & 1) != 0) {
                modifier = androidx.compose.ui.Modifier.Companion;
            }
            if ((defaults & 2) != 0) {
                // A null strokeWidth makes the then call below use c_2.e with 1 in place of c_2.o
                // with the width.
                strokeWidth = null;
            }
            if (centerDot) {
                // The default shape value is 16.
                shape = (float) 16;
            }
            androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) composer2.consume(s1_2.e);
            // The content lambda comes from q0.g_2.b with a fixed key. It captures shape,
            // minSizeDp and the density read just above, and 3072 is passed as the last int.
            io.ktor.utils.io.b0_2.c(androidx.compose.foundation.layout.c_2.g(modifier.then(strokeWidth != null ? androidx.compose.foundation.layout.c_2.o(androidx.compose.ui.Modifier.Companion, strokeWidth.getValue()) : androidx.compose.foundation.layout.c_2.e(androidx.compose.ui.Modifier.Companion, (float) bit)), shape), null, q0.g_2.b(composer2, -1668290265, new BoxWithConstraintsContent(shape, minSizeDp, density)), composer2, 3072);
        }
        // When a scope comes back, SpinnerLambda receives the resolved values with the original
        // changed and defaults, so a restart resolves defaulted parameters the same way.
        ScopeUpdateScope v = composer2.endRestartGroup();
        if (v != null) {
            v.updateScope(new SpinnerLambda(modifier, strokeWidth, shape, minSizeDp, changed, defaults));
        }
    }

    public static final void backdrop(androidx.compose.ui.Modifier modifier, float size, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer composer2 = composer;
        composer2.startRestartGroup(-1257668486);
        // Unless changed already marks it, modifier adds 4 when it changed and 2 when not. The
        // result is 18 only with bits 2 and 16 set and bit 1 clear.
        int flags = (changed & 6) == 0 ? (composer2.changed(modifier) ? 4 : 2) | changed : changed;
        if ((flags & 19) == 18 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) composer2.consume(s1_2.e);
            // The same size is used twice: it goes through c_2.l here, and after DpBridgesKt.D
            // with the density it becomes the brush width.
            androidx.compose.ui.Modifier highlightMask = androidx.compose.foundation.layout.c_2.l(modifier, size);
            androidx.compose.ui.Modifier maskModifier = androidx.compose.foundation.a_2.a(androidx.compose.ui.draw.ClipKt.clip(highlightMask, y.e_2.a), shimmerBrush(j2.DpBridgesKt.D(density, size), composer2));
            t.m_2.a(maskModifier, composer2, 0);
        }
        ScopeUpdateScope v = composer2.endRestartGroup();
        if (v != null) {
            // When a scope comes back, it reruns backdrop through IndicatorLambda with the same
            // modifier and size.
            v.updateScope(new IndicatorLambda(modifier, size, changed));
        }
    }

    /**
     * The replaceable group surrounds the animation call so its remembered state stays at a stable
     * position. Each call returns a new s0_2 built from the current animated value.
     */
    public static final s0_2 shimmerBrush(float width, androidx.compose.runtime.Composer composer) {
        androidx.compose.runtime.Composer composer2 = composer;
        composer2.startReplaceableGroup(-2031096523);
        // Animates the gradient start from -2 * width to 2 * width, restarting every 1.5 s.
        androidx.compose.runtime.State<Float> animatedVal = o.d_2.e(o.d_2.o(0, composer2), -width * 2.0f, ((float) 2) * width, o.d_2.n(o.d_2.q(1500, 2, o.y_2.c), 4), composer2, 28680, 0);
        int start = 0;
        // For width 100 the value runs from -200 to 200. At -200, the two longs get x values -200
        // and -100, and at 200 they get 200 and 300, with 0 as the second float in both.
        long startOffset = z7.c0.d(((Number) animatedVal.getValue()).floatValue(), (float) start);
        long endOffset = z7.c0.d(((Number) animatedVal.getValue()).floatValue() + width, (float) start);
        s0_2 gradientShader = new s0_2(gradientColors, startOffset, endOffset);
        composer2.endReplaceableGroup();
        return gradientShader;
    }
}
