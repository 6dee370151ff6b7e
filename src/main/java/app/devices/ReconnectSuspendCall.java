/*
 * Frame for MyDevicesViewModel.upgradeDevice, in which owner, token and data survive a suspension.
 * invokeSuspend ORs Integer.MIN_VALUE (0x80000000) into label and calls the static upgradeDevice
 * with the stored view model, two nulls and itself.
 */
package app.devices;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReconnectSuspendCall extends ContinuationImpl {
    public final MyDevicesViewModel viewModel;
    public MyDevicesViewModel owner;
    public String token;
    public Object data;
    public int label;
    public Object result;

    public ReconnectSuspendCall(MyDevicesViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MyDevicesViewModel.upgradeDevice(this.viewModel, null, null, this);
    }
}
