/*
 * Error and completion handlers for GaldeLinViewModel, written as three-argument suspend lambdas
 * whose second argument is a Throwable. invoke creates a fresh handler with the same caseIndex,
 * stores the throwable in failure and runs the body at once; the body never suspends. Cases 0, 1
 * and 2 treat the throwable as an error: a CancellationException dispatches nothing, and anything
 * else is logged and dispatched to the view model. The default case treats it as a completion
 * cause, where null leads to a dispatch and non-null only to a log line.
 */
package app.galdelin;

import android.util.Log;

import app.article.ErrorReducer;
import app.article.StateReducer2;
import e8.f_2;
import java.util.concurrent.CancellationException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ScanErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int caseIndex;
    /**
     * Set by invoke on the new copy before invokeSuspend runs; it stays null on an instance built
     * directly by the constructor.
     */
    public Throwable failure;
    public final GaldeLinViewModel owner;

    public ScanErrorHandler(GaldeLinViewModel galdeLinViewModel, Continuation continuation, int caseIndex) {
        super(3, continuation);
        this.caseIndex = caseIndex;
        this.owner = galdeLinViewModel;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object completion) {
        // The branches differ only in the index given to the new handler, so the copy runs the
        // same body as this one; any index outside 0 to 2 becomes 3.
        int index = this.caseIndex;
        Throwable throwable = (Throwable) error;
        Continuation continuation = (Continuation) completion;
        switch (index) {
            case 0:
                ScanErrorHandler scanErrorHandler = new ScanErrorHandler(this.owner, continuation, 0);
                scanErrorHandler.failure = throwable;
                Unit unit = Unit.INSTANCE;
                scanErrorHandler.invokeSuspend(unit);
                return unit;
            case 1:
                ScanErrorHandler reconnectHandler = new ScanErrorHandler(this.owner, continuation, 1);
                reconnectHandler.failure = throwable;
                Unit reconnectUnit = Unit.INSTANCE;
                reconnectHandler.invokeSuspend(reconnectUnit);
                return reconnectUnit;
            case 2:
                ScanErrorHandler scanHandler = new ScanErrorHandler(this.owner, continuation, 2);
                scanHandler.failure = throwable;
                Unit scanUnit = Unit.INSTANCE;
                scanHandler.invokeSuspend(scanUnit);
                return scanUnit;
            default:
                ScanErrorHandler completionHandler = new ScanErrorHandler(this.owner, continuation, 3);
                completionHandler.failure = throwable;
                Unit completionUnit = Unit.INSTANCE;
                completionHandler.invokeSuspend(completionUnit);
                return completionUnit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit;
        Unit reconnectUnit;
        Unit completionUnit;
        switch (this.caseIndex) {
            case 0:
                ResultKt.throwOnFailure(result);
                Throwable connectError = this.failure;
                // Cancellation is neither logged nor dispatched here. Other errors reach
                // ErrorReducer with the throwable and code 5, while case 2 uses code 6, which
                // keeps the two sources apart.
                if (!(connectError instanceof CancellationException)) {
                    Log.e("GaldeLinViewModel", "\u8fde\u63a5\u8bbe\u5907\u5931\u8d25", connectError);
                    this.owner.dispatch(new ErrorReducer(connectError, 5));
                }
                unit = Unit.INSTANCE;
                return unit;
            case 1:
                ResultKt.throwOnFailure(result);
                Throwable reconnectError = this.failure;
                if (!(reconnectError instanceof CancellationException)) {
                    Log.e("GaldeLinViewModel", "\u6309 MAC \u91cd\u8fde\u5931\u8d25", reconnectError);
                    // Unlike case 0, this dispatches only StateReducer2(17) without the throwable,
                    // so the error itself appears only in the log.
                    this.owner.dispatch(new StateReducer2(17));
                }
                reconnectUnit = Unit.INSTANCE;
                return reconnectUnit;
            case 2:
                ResultKt.throwOnFailure(result);
                Throwable scanError = this.failure;
                // This case logs a cancellation at debug level instead of dropping it silently;
                // only other throwables dispatch ErrorReducer.
                if (scanError instanceof CancellationException) {
                    Log.d("GaldeLinViewModel", "[isScanning] \u626b\u63cf\u5df2\u53d6\u6d88");
                } else {
                    Log.e("GaldeLinViewModel", "\u626b\u63cf\u51fa\u9519", scanError);
                    // getMessage may return null, in which case the concatenation writes the text
                    // null.
                    Log.d("GaldeLinViewModel", "[isScanning] \u274c \u626b\u63cf\u51fa\u9519\uff0c\u8bbe\u7f6e\u4e3a false, message: " + scanError.getMessage());
                    this.owner.dispatch(new ErrorReducer(scanError, 6));
                }
                reconnectUnit = Unit.INSTANCE;
                return reconnectUnit;
            default:
                ResultKt.throwOnFailure(result);
                Throwable completionError = this.failure;
                // A null cause dispatches StateReducer2(21). A non-null cause is only logged and
                // dispatches nothing, so no state is set twice for the same error.
                if (completionError == null) {
                    Log.d("GaldeLinViewModel", "[isScanning] \u2705 \u626b\u63cf Flow \u6b63\u5e38\u5b8c\u6210\uff0c\u8bbe\u7f6e\u4e3a false");
                    this.owner.dispatch(new StateReducer2(21));
                    completionUnit = Unit.INSTANCE;
                } else {
                    // The int returned by Log.d is passed to f_2.a; the branch still returns Unit.
                    f_2.a(Log.d("GaldeLinViewModel", "[isScanning] \u26a0\ufe0f \u626b\u63cf Flow \u5f02\u5e38\u5b8c\u6210: " + completionError.getMessage() + "\uff08\u9519\u8bef\u5df2\u5728 catch \u4e2d\u5904\u7406\uff0c\u4e0d\u91cd\u590d\u8bbe\u7f6e\u72b6\u6001\uff09"));
                    completionUnit = Unit.INSTANCE;
                }
                return completionUnit;
        }
    }
}
