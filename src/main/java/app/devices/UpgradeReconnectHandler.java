/*
 * Coroutine handler with two modes, fixed by its constructor. Mode 0, built with an arity, treats
 * state as the Throwable from a reconnect after an upgrade: it rethrows a CancellationException
 * and logs anything else. Mode 1 holds a MyDevicesViewModel in state and dispatches a
 * StateUpdater(29) to it. invoke builds a fresh handler for each call, runs it with Unit and
 * returns Unit.
 */
package app.devices;

import android.util.Log;

import app.renleria.StateUpdater;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import java.util.concurrent.CancellationException;

public final class UpgradeReconnectHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {

  public final int mode;

  /**
   * Holds a Throwable in mode 0 and a MyDevicesViewModel in mode 1; each branch casts it to its
   * own type.
   */
  public Object state;

  public UpgradeReconnectHandler(final int arity, final Continuation $completion) {
    super(arity, $completion);
    this.mode = 0;
  }

  public UpgradeReconnectHandler(final MyDevicesViewModel viewModel, final Continuation $completion) {
    super(3, $completion);
    this.mode = 1;
    this.state = viewModel;
  }

  @Override
  public Object invoke(final Object scope, final Object throwable, final Object $completion) {
    int mode = this.mode;
    switch (mode) {
      case 0: {
        // The throwable argument becomes the new handler's state; the scope argument is not used.
        UpgradeReconnectHandler handler = new UpgradeReconnectHandler(3, (Continuation) $completion);
        handler.state = throwable;
        // invokeSuspend's return value is dropped, but a rethrown CancellationException still
        // propagates out of invoke.
        handler.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      }
      default: {
        UpgradeReconnectHandler handler = new UpgradeReconnectHandler((MyDevicesViewModel) this.state, (Continuation) $completion);
        handler.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      }
    }
  }

  @Override
  public Object invokeSuspend(final Object result) {
    int mode = this.mode;
    switch (mode) {
      case 0: {
        ResultKt.throwOnFailure(result);
        Throwable t = (Throwable) this.state;
        // Rethrowing lets cancellation keep travelling up the coroutine, unlike
        // ConnectErrorHandler, which returns quietly.
        if (t instanceof CancellationException) {
          throw (CancellationException) t;
        }
        Log.e("MyDevicesViewModel", "升级后重连失败", t);
        return Unit.INSTANCE;
      }
      default: {
        ResultKt.throwOnFailure(result);
        MyDevicesViewModel viewModel = (MyDevicesViewModel) this.state;
        StateUpdater reducer = new StateUpdater(29);
        viewModel.dispatch(reducer);
        return Unit.INSTANCE;
      }
    }
  }
}
