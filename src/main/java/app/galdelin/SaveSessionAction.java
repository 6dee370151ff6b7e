/*
 * Ends a free-mode jump session when invoked: it pauses playback and stops the scanner, then
 * builds a result from the latest rope sample, the current count, target and start time, and the
 * jump counter through q8.v_2.l. A non-null result is reported, stored in the session state and
 * marks the session finished; a null result runs the fallback callback instead.
 */
package app.galdelin;

import app.ble.RopeBleService;
import app.rope.RopeData;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import app.sound.DeviceScanner;
import kotlin.Unit;

public final class SaveSessionAction implements Function0 {
    public final MutableState countState;
    public final JumpCounter settings;
    public final RopeBleService sessionViewModel;
    public final MutableState startMillisState;
    public final ReportAndStreakHolder sessionSink;
    public final MutableState sessionState;
    public final DeviceScanner tracker;
    public final MutableState finishedState;
    public final MutableState targetState;
    public final Function0 onNoSession;

    /**
     * The five MutableState parameters are stored in order as count, target, start millis, session
     * and finished state, which differs from the field declaration order.
     */
    public SaveSessionAction(RopeBleService viewModel, DeviceScanner deviceScanner, JumpCounter jumpCounter, ReportAndStreakHolder sessionSink, Function0 function0, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.sessionViewModel = viewModel;
        this.tracker = deviceScanner;
        this.settings = jumpCounter;
        this.sessionSink = sessionSink;
        this.onNoSession = function0;
        this.countState = mutableState;
        this.targetState = mutableState2;
        this.startMillisState = mutableState3;
        this.sessionState = mutableState4;
        this.finishedState = mutableState5;
    }

    @Override
    public final Object invoke() {
        UpgradeStatus result;
        // Playback is paused and the prompts stopped before any value is read, in both outcomes.
        this.sessionViewModel.pausePlayback();
        this.tracker.stop();
        RopeData sample = (RopeData) this.sessionViewModel.getLastSampleView().getValue();
        // The count and target states must hold Numbers; a null value fails here with an exception
        // before q8.v_2.l is reached.
        int count = ((Number) this.countState.getValue()).intValue();
        int target = ((Number) this.targetState.getValue()).intValue();
        // The start time may be null; the cast only requires a Long or null.
        Long startMillis = (Long) this.startMillisState.getValue();
        JumpCounter jumpCounter = this.settings;
        result = q8.v_2.l(sample, count, target, jumpCounter, "free", null, null, startMillis, 96);
        if (result != null) {
            this.sessionSink.report.invoke(result);
            this.sessionState.setValue(result);
            this.finishedState.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }
        this.onNoSession.invoke();
        return Unit.INSTANCE;
    }
}
