package app.ui4;

public final class DispatchingNode extends u0.l_2 {
    public s.l_2 controller;
    public s.d_2 dispatcher;

    public final void emitInteraction(s.l_2 controller, s.j_2 event) {
        // While attached the event is emitted from the node's coroutine scope.
        if (this.r_2) {
            u8.b0_2.u(u0(), null, new b0.d0(controller, event, null, 16), 3);
            return;
        }
        // Otherwise the event goes to the controller directly, with no coroutine launched.
        controller.c(event);
    }
}
