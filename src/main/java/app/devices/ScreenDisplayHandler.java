/*
 * Coroutine body with two modes, bound to a MyDevicesViewModel. Mode 0 logs that the device screen
 * was displayed and sends RefreshConnection.INSTANCE through onAction. Any other mode calls
 * MyDevicesViewModel.startAutoUpgrade. invoke builds a fresh instance through create and runs it
 * with Unit, so the receiver serves only as a template.
 */
package app.devices;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ScreenDisplayHandler extends SuspendLambda implements Function2<Object, Object, Object> {

  public final MyDevicesViewModel viewModel;

  public final int mode;

  public ScreenDisplayHandler(MyDevicesViewModel viewModel, Continuation $completion, int mode) {
    super(2, $completion);
    this.mode = mode;
    this.viewModel = viewModel;
  }

  @Override
  public Continuation create(final Object value, final Continuation $completion) {
    // create ignores value and keeps the mode, mapping any nonzero mode to 1.
    int mode = this.mode;
    switch (mode) {
      case 0: {
        return new ScreenDisplayHandler(viewModel, $completion, 0);
      }
      default: {
        return new ScreenDisplayHandler(viewModel, $completion, 1);
      }
    }
  }

  @Override
  public Object invoke(final Object p1, final Object p2) {
    int mode = this.mode;
    switch (mode) {
      case 0: {
        return ((ScreenDisplayHandler) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
      }
      default: {
        return ((ScreenDisplayHandler) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
      }
    }
  }

  @Override
  public Object invokeSuspend(final Object result) {
    int mode = this.mode;
    switch (mode) {
      case 0: {
        // throwOnFailure rethrows only when the resumed value is a failure; the Unit passed by
        // invoke goes through.
        ResultKt.throwOnFailure(result);
        Log.d("MyDevicesScreen", "MyDevicesScreen ====> displayed");
        viewModel.onAction(RefreshConnection.INSTANCE);
        return Unit.INSTANCE;
      }
      default: {
        ResultKt.throwOnFailure(result);
        MyDevicesViewModel.startAutoUpgrade(viewModel);
        return Unit.INSTANCE;
      }
    }
  }
}
