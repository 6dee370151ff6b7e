package app.ui4;

/**
 * Node keeping a border's width, brush and shape, plus a draw cache built at construction from a
 * new CacheDrawScope and an ObservedCallback of kind 0 bound to this node.
 */
public final class BorderModifierNode extends p1.m_2 {
    public float width;
    public a1.p1_2 brush;
    public a1.m1_2 shape;
    public BorderState state;
    public final x0.b_2 drawCache;

    public BorderModifierNode(float f, a1.p1_2 brush, a1.m1_2 shape) {
        this.width = f;
        this.brush = brush;
        this.shape = shape;
        ObservedCallback callback = new ObservedCallback(this, 0);
        x0.b_2 cache = new x0.b_2(new androidx.compose.ui.draw.CacheDrawScope(), callback);
        F0(cache);
        this.drawCache = cache;
    }
}
