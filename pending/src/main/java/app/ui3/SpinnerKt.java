package app.ui3;

import a1.g1_2;
import a1.s0_2;

import i0.t1_2;

import java.util.List;

import q1.s1_2;

public abstract class SpinnerKt {
    // Shimmer gradient: light grey, white, light grey.
    public static final List<a1.b0_2> gradientColors =
            z7.q_2.n(new a1.b0_2[] {
                    new a1.b0_2(g1_2.c(4291875024L)),
                    new a1.b0_2(g1_2.c(4294967295L)),
                    new a1.b0_2(g1_2.c(4291875024L))
            });

    /**
     * Each of the first three parameters owns a pair of bits in changed: 6 for modifier, 48 for
     * strokeWidth and 384 for shape. A parameter marked in defaults (bit 1, 2 or 4) has its pair
     * forced fully set, and its default is substituted below.
     */
    public static final void loadingIndicator(u0.Modifier modifier, j2.g_2 strokeWidth, float shape, float minSizeDp, i0.Composer composer, int changed, int defaults) {
        i0.ComposerImpl composer2 = (i0.ComposerImpl) composer;
        composer2.X(-1937372995);
        int bit = 1;
        int flags;
        if ((defaults & bit) != 0) {
            flags = changed | 6;
        } else if ((changed & 6) == 0) {
            flags = (composer2.f(modifier) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((defaults & 2) != 0) {
            flags |= 48;
        } else if ((changed & 48) == 0) {
            flags |= composer2.f(strokeWidth) ? 32 : 16;
        }
        boolean centerDot = (defaults & 4) != 0;
        if (centerDot) {
            flags |= 384;
        } else if ((changed & 384) == 0) {
            flags |= composer2.c(shape) ? 256 : 128;
        }
        // Skipping needs bit 1 clear and bits 2, 16, 128 and 1024 set. Bit 1024 is never set here,
        // so it must already be in changed. Example: changed 1024, no defaults and all checks
        // false give 1024|2|16|128 = 1170.
        if ((flags & 1171) == 1170 && composer2.E()) {
            composer2.R();
        } else {
            if ((defaults & 1) != 0) {
                modifier = u0.Modifier.Companion;
            }
            if ((defaults & 2) != 0) {
                strokeWidth = null;
            }
            if (centerDot) {
                // With bit 4 of defaults set, shape becomes 16 before it reaches both the layout
                // and EventEffect.
                shape = (float) 16;
            }
            j2.c_2 density = (j2.c_2) composer2.k(s1_2.e);
            io.ktor.utils.io.b0_2.c(androidx.compose.foundation.layout.c_2.g(modifier.j(strokeWidth != null ? androidx.compose.foundation.layout.c_2.o(u0.Modifier.Companion, strokeWidth.f) : androidx.compose.foundation.layout.c_2.e(u0.Modifier.Companion, (float) bit)), shape), null, q0.g_2.b(composer2, -1668290265, new EventEffect(shape, minSizeDp, density)), composer2, 3072);
        }
        // The stored lambda captures modifier, strokeWidth and shape after defaults were
        // substituted, along with the original changed and defaults.
        t1_2 v = composer2.v();
        if (v != null) {
            v.d = new SpinnerLambda(modifier, strokeWidth, shape, minSizeDp, changed, defaults);
        }
    }

    public static final void backdrop(u0.Modifier modifier, float size, i0.Composer composer, int changed) {
        i0.ComposerImpl composer2 = (i0.ComposerImpl) composer;
        composer2.X(-1257668486);
        // changed is ORed with 6 first, so only bits 1 and 16 decide. The result is 18 only with
        // bit 16 set and bit 1 clear.
        if (((changed | 6) & 19) == 18 && composer2.E()) {
            composer2.R();
        } else {
            modifier = u0.Modifier.Companion;
            j2.c_2 density = (j2.c_2) composer2.k(s1_2.e);
            u0.Modifier highlightMask = androidx.compose.foundation.layout.c_2.l(modifier, size);
            u0.Modifier maskModifier = androidx.compose.foundation.a_2.a(io.ktor.utils.io.d0.G(highlightMask, y.e_2.a), shimmerBrush(density.D(size), composer2));
            t.m_2.a(maskModifier, composer2, 0);
        }
        t1_2 v = composer2.v();
        if (v != null) {
            v.d = new IndicatorLambda(modifier, size, changed);
        }
    }

    /**
     * Returns a horizontal brush over gradientColors whose start point follows the animated value.
     */
    public static final s0_2 shimmerBrush(float width, i0.Composer composer) {
        i0.ComposerImpl composer2 = (i0.ComposerImpl) composer;
        composer2.W(-2031096523);
        // Animates the gradient start from -2 * width to 2 * width, restarting every 1.5 s.
        o.e0 animatedVal = o.d_2.e(o.d_2.o(0, composer2), -width * 2.0f, ((float) 2) * width, o.d_2.n(o.d_2.q(1500, 2, o.y_2.c), 4), composer2, 28680, 0);
        int start = 0;
        // Both points sit at y 0, and the end is always one width past the start. With width 100
        // and the animation at -50, the gradient runs from (-50, 0) to (50, 0).
        long startOffset = z7.c0.d(((Number) animatedVal.i.getValue()).floatValue(), (float) start);
        long endOffset = z7.c0.d(((Number) animatedVal.i.getValue()).floatValue() + width, (float) start);
        s0_2 gradientShader = new s0_2(gradientColors, startOffset, endOffset);
        composer2.r(false);
        return gradientShader;
    }
}
