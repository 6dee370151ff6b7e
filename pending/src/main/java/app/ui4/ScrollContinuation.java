package app.ui4;

/**
 * Suspension frame for ScrollNode.startInteraction that saves the node and the s.h_2 interaction
 * across suspension. Resuming stores the result, sets the label's sign bit and re-enters
 * startInteraction with this frame.
 */
public final class ScrollContinuation extends e8.c_2 {
    public final ScrollNode owner;
    public ScrollNode node;
    public s.h_2 interaction;
    public Object result;
    public int label;

    public ScrollContinuation(ScrollNode scrollNode, e8.c_2 continuation) {
        super(continuation);
        this.owner = scrollNode;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.startInteraction(this);
    }
}
