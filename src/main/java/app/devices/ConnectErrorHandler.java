/*
 * Reacts to a failure thrown while connecting to a device. invoke makes a fresh handler for the
 * given continuation, stores the throwable and runs invokeSuspend at once with Unit. A
 * CancellationException is passed over silently. Any other error is logged under the
 * "MyDevicesViewModel" tag, and a DevicesPermissionCallback with variant 3 is dispatched to the
 * view model.
 */
package app.devices;

import android.util.Log;

import app.device.RopeDevice;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import java.util.concurrent.CancellationException;

public final class ConnectErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final MyDevicesViewModel viewModel;
    /**
     * invoke sets this on the fresh instance before invokeSuspend reads it; an instance built only
     * by the constructor leaves it null.
     */
    public Throwable error;
    public final RopeDevice events;


    public ConnectErrorHandler(MyDevicesViewModel viewModel, RopeDevice events, Continuation continuation) {
        super(3, continuation);
        this.viewModel = viewModel;
        this.events = events;
    }

    @Override
    public Object invoke(Object coroutineScope, Object throwable, Object continuation) {
        Throwable error = (Throwable) throwable;
        Continuation cont = (Continuation) continuation;

        // A new instance per call keeps one failure's error apart from any other invocation of the
        // same handler.
        ConnectErrorHandler co = new ConnectErrorHandler(viewModel, events, cont);
        co.error = error;
        Unit result = Unit.INSTANCE;
        return co.invokeSuspend(result);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Throwable error = this.error;
        // Cancellation is neither logged nor rethrown, so a cancelled connect dispatches nothing
        // to the view model.
        if (error instanceof CancellationException) {
        } else {
            Log.e("MyDevicesViewModel", "连接失败", error);
            // Other failures are logged, and the view model shows the rope as selected but not
            // connected, with the connection's error (variant 3).
            DevicesPermissionCallback action = new DevicesPermissionCallback(viewModel, 3);
            viewModel.dispatch(action);
        }
        Unit result_ = Unit.INSTANCE;
        return result_;
    }
}
