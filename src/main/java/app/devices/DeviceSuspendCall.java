/*
 * Suspension frame for MyDevicesViewModel.fetchFirmwareVersion. Besides label and result it keeps
 * owner, a byte array and a position across suspension points. Resuming sets label's top bit and
 * re-enters fetchFirmwareVersion with itself.
 */
package app.devices;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceSuspendCall extends ContinuationImpl {

  public final MyDevicesViewModel viewModel;

  public MyDevicesViewModel owner;

  public byte[] bytes;

  public int position;

  public int label;

  public Object result;

  public DeviceSuspendCall(final MyDevicesViewModel viewModel, final ContinuationImpl $completion) {
    super($completion);
    this.viewModel = viewModel;
  }

  @Override
  public Object invokeSuspend(final Object result) {
    this.result = result;
    label = label | 0x80000000;
    return viewModel.fetchFirmwareVersion(this);
  }
}
