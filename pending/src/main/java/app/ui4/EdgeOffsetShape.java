package app.ui4;

/**
 * Shape whose outline is the layout bounds widened on two opposite sides by
 * BackClicked.edgeOffset, converted through the density. Kind 1 widens top and bottom, and every
 * other kind widens left and right. As an overscroll effect it only calls cd.b().
 */
public final class EdgeOffsetShape implements OverscrollEffect, a1.m1_2 {

    public static final EdgeOffsetShape Instance = new EdgeOffsetShape(0);

    public final int kind;

    public EdgeOffsetShape(int kind) {
        this.kind = kind;
    }

    @Override
    public a1.g1_2 b(long size, j2.s_2 layoutDirection, androidx.compose.ui.unit.Density density) {
        switch (this.kind) {
            case 1: {
                float offset = density.O(BackClicked.edgeOffset);
                // With an offset of 8 the rect is (0, -8, d(size), b(size) + 8), so it reaches
                // past the layout above and below.
                return new a1.v0_2(new androidx.compose.ui.geometry.Rect(0.0f, -offset, z0.k_2.d(size), z0.k_2.b(size) + offset));
            }
            default: {
                float offset = density.O(BackClicked.edgeOffset);
                // Same widening, but on the left and right edges: an offset of 8 gives (-8, 0,
                // d(size) + 8, b(size)).
                return new a1.v0_2(new androidx.compose.ui.geometry.Rect(-offset, 0.0f, z0.k_2.d(size) + offset, z0.k_2.b(size)));
            }
        }
    }

    @Override
    public void drawOverscroll(p1.h0_2 cd) {
        cd.b();
    }
}
