package app.ui4;

/**
 * Immutable pair of a width and a brush with value equality, a hash over both, and a string form
 * that prints the width through Dp.b.
 */
public final class BorderStroke {
    public final float width;
    public final a1.p1_2 brush;

    public BorderStroke(float f, a1.p1_2 brush) {
        this.width = f;
        this.brush = brush;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BorderStroke) {
            BorderStroke borderStroke = (BorderStroke) obj;
            // Widths compare through androidx.compose.ui.unit.Dp.a rather than ==. This brush must be non-null, or
            // equals throws.
            return androidx.compose.ui.unit.Dp.a(this.width, borderStroke.width) && this.brush.equals(borderStroke.brush);
        }
        return false;
    }

    public final int hashCode() {
        // The hash is the brush hash plus 31 times the float hash of the width, so a null brush
        // throws here as it does in equals.
        return this.brush.hashCode() + (Float.hashCode(this.width) * 31);
    }

    public final String toString() {
        return "BorderStroke(width=" + androidx.compose.ui.unit.Dp.b(this.width) + ", brush=" + this.brush + ')';
    }
}
