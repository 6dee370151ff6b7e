package app.ble;

import com.obbedex.jump.data.bluetooth.brand.RopeController;
import com.obbedex.jump.data.bluetooth.brand.RopeDataParser;

import app.device.RopeDevice;

import coroutines.ContinuationBase;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.sync.Mutex;

/**
 * Suspension frame for RenleRiaBleManager.connect. Parser, device, mutex, data and value keep its
 * locals across suspension points.
 */
public final class ParseContinuation extends ContinuationBase {

    public RopeController controller;
    public Object data;
    /**
     * The manager whose connect method every resume of this frame calls; it is fixed at
     * construction.
     */
    public final RenleRiaBleManager owner;
    public RopeDataParser parser;
    public RopeDevice source;
    public Mutex sink;
    public int label;
    public Object result;
    public Object value;

    public ParseContinuation(RenleRiaBleManager renleRiaBleManager, Continuation continuation) {
        super(continuation);
        this.owner = renleRiaBleManager;
    }

    /**
     * Stores the resumed value in result and sets the sign bit of label, which marks this as a
     * resume. It then calls owner.connect with a null first argument and this frame as the
     * continuation, returning whatever connect returns. The controller field is declared but not
     * read here.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.connect(null, this);
    }
}
