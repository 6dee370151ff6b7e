/*
 * Resume handler for a jump-rope session. It sets the $isRunning and $stopSignal states to false
 * and plays the go_on sound. It then asks the service's current rope controller for a continue
 * command and writes that command over BLE. All three variant branches run the same steps, so the
 * variant number does not change the behaviour.
 */
package app.galdelin;

import app.ble.RopeBleService;
import com.obbedex.jump.R;
import com.obbedex.jump.data.bluetooth.brand.RopeController;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import app.sound.DeviceScanner;
import kotlin.Unit;

public final class ContinueRopeAction implements Function0 {
    public final int $variant;
    public final DeviceScanner $scanner;
    public final RopeBleService $controller;
    public final MutableState $isRunning;
    public final MutableState $stopSignal;

    public ContinueRopeAction(DeviceScanner deviceScanner, RopeBleService ropeBleService, MutableState mutableState, MutableState mutableState2, int i) {
        this.$variant = i;
        this.$scanner = deviceScanner;
        this.$controller = ropeBleService;
        this.$isRunning = mutableState;
        this.$stopSignal = mutableState2;
    }

    @Override // k8.Function0
    public final Object invoke() {
        switch (this.$variant) {
            case 0: {
                byte[] bArrBuildContinueCommand;
                Boolean bool = Boolean.FALSE;
                // Both flags are reset before any BLE work, so the UI state changes even when no
                // command can be sent.
                this.$isRunning.setValue(bool);
                this.$stopSignal.setValue(bool);
                // The sound plays whether or not a controller is attached.
                DeviceScanner.playSound(this.$scanner, R.raw.go_on);
                RopeBleService controller = this.$controller;
                RopeController ropeController = controller.controller;
                // No command is written when the service has no controller or when
                // buildContinueCommand returns null. In those cases the action only resets the
                // flags and plays the sound. The assignment inside the condition builds the
                // command once and null-checks it in the same expression.
                if (ropeController != null && (bArrBuildContinueCommand = ropeController.buildContinueCommand()) != null) {
                    controller.writeCommand(bArrBuildContinueCommand);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                byte[] bArrBuildContinueCommand;
                Boolean bool = Boolean.FALSE;
                this.$isRunning.setValue(bool);
                this.$stopSignal.setValue(bool);
                DeviceScanner.playSound(this.$scanner, R.raw.go_on);
                RopeBleService controller = this.$controller;
                RopeController ropeController = controller.controller;
                if (ropeController != null && (bArrBuildContinueCommand = ropeController.buildContinueCommand()) != null) {
                    controller.writeCommand(bArrBuildContinueCommand);
                }
                return Unit.INSTANCE;
            }
            default: {
                byte[] bArrBuildContinueCommand;
                Boolean bool = Boolean.FALSE;
                this.$isRunning.setValue(bool);
                this.$stopSignal.setValue(bool);
                DeviceScanner.playSound(this.$scanner, R.raw.go_on);
                RopeBleService controller = this.$controller;
                RopeController ropeController = controller.controller;
                if (ropeController != null && (bArrBuildContinueCommand = ropeController.buildContinueCommand()) != null) {
                    // The default branch keeps the same null guards as variants 0 and 1, so a
                    // missing controller is never dereferenced.
                    controller.writeCommand(bArrBuildContinueCommand);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
