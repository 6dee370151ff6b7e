/*
 * Cleanup callback taking a Throwable, whose kind picks the work. Kind 0 cancels an okhttp3.Call.
 * Any other kind tears down a FirmwareUpgradeController held in an AppHolder, releases its
 * McuMgrBleTransport, and then empties the holder.
 */
package app.media;

import holder.AppHolder;

import io.runtime.mcumgr.ble.McuMgrBleTransport;
import io.runtime.mcumgr.dfu.FirmwareUpgradeController;

import y7.c0;

public final class CleanupAction implements kotlin.jvm.functions.Function1 {

    public final int kind;

    public final Object target;

    public final Object transport;

    public CleanupAction(int kind, Object target, Object transport) {
        this.kind = kind;
        this.target = target;
        this.transport = transport;
    }

    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;

        switch (kind) {
            case 0:
                Throwable cause = (Throwable) argument;

                // Failures of cancel are swallowed, so the callback still returns c0.a.
                try {
                    ((okhttp3.Call) target).cancel();
                } catch (Throwable e) {
                }
                return c0.a;
            default:
                Throwable failure = (Throwable) argument;
                // Each step has its own try, so a failing cancel still lets the transport be
                // released, and the holder is always cleared last.
                try {
                    FirmwareUpgradeController controller = (FirmwareUpgradeController)
                            ((AppHolder) target).value;
                    if (controller != null) {
                        controller.cancel();
                    }
                } catch (Exception e) {
                }

                try {
                    ((McuMgrBleTransport) this.transport).release();
                } catch (Exception e) {
                }

                ((AppHolder) target).value = null;
                return c0.a;
        }
    }
}
