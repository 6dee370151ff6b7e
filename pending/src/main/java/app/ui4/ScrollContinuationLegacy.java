package app.ui4;

/**
 * Suspension frame for ScrollNode.finishInteraction that saves the node across suspension.
 * Resuming stores the result, sets the label's sign bit and re-enters finishInteraction with this
 * frame.
 */
public final class ScrollContinuationLegacy extends e8.c_2 {
    public final ScrollNode owner;
    public ScrollNode node;
    public Object result;
    public int label;

    public ScrollContinuationLegacy(ScrollNode scrollNode, e8.c_2 continuation) {
        super(continuation);
        this.owner = scrollNode;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.finishInteraction(this);
    }
}
