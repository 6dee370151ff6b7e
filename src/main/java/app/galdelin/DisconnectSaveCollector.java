/*
 * Collects connection-state changes and, when the link drops during a session, saves what is known
 * locally. On the first DISCONNECTED or ERROR while $sessionRef holds true, it takes a snapshot of
 * the count and duration states and calls stop on the DeviceScanner. It then builds a record from
 * the service's last RopeData sample through v_2.k. A built record goes to the timer's onResult
 * and then to the tracker. A null record falls back to the enqueue-save action. The
 * $result$delegate state guards this so it runs at most once.
 */
package app.galdelin;

import android.util.Log;
import app.ble.ConnectionState;
import app.ble.RopeBleService;
import app.rope.RopeData;
import kotlin.coroutines.Continuation;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.sound.DeviceScanner;
import q8.v_2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class DisconnectSaveCollector implements FlowCollector {
    public final MutableState $sessionRef;
    public final MutableState $timedCount;
    public final MutableState $timedTime;
    public final DeviceScanner $stopAll;
    public final RopeBleService $watchVm;
    public final JumpCounter $completionRecordData;
    public final String $watchTag;
    public final MutableState $sessionCompleted;
    public final MutableState $timedSessionStartTime;
    public final MutableState $result;
    public final ModeTimer $emitter;
    public final Function1 $tracker;
    public final Function0 $enqueueSaveAll;
    public final MutableState $result$delegate;

    public DisconnectSaveCollector(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, DeviceScanner deviceScanner, RopeBleService ropeBleService, JumpCounter requestData, String str, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, ModeTimer modeTimer, Function1 function1, Function0 function0, MutableState mutableState7) {
        this.$sessionRef = mutableState;
        this.$timedCount = mutableState2;
        this.$timedTime = mutableState3;
        this.$stopAll = deviceScanner;
        this.$watchVm = ropeBleService;
        this.$completionRecordData = requestData;
        this.$watchTag = str;
        this.$sessionCompleted = mutableState4;
        this.$timedSessionStartTime = mutableState5;
        this.$result = mutableState6;
        this.$emitter = modeTimer;
        this.$tracker = function1;
        this.$enqueueSaveAll = function0;
        this.$result$delegate = mutableState7;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ConnectionState connectionState2 = (ConnectionState) obj;
        MutableState saveHandled = this.$result$delegate;
        Unit unit = Unit.INSTANCE;
        // Three conditions must all hold: the handled flag is still false, $sessionRef is true,
        // and the new state is DISCONNECTED or ERROR. Any other emission returns Unit with no
        // effect.
        if (!((Boolean) saveHandled.getValue()).booleanValue() && ((Boolean) this.$sessionRef.getValue()).booleanValue() && (connectionState2 == ConnectionState.DISCONNECTED || connectionState2 == ConnectionState.ERROR)) {
            // The flag is set before any other work. If ERROR then arrives right after
            // DISCONNECTED, the second state fails the first check and nothing is saved twice.
            saveHandled.setValue(Boolean.TRUE);
            // Count and duration are read once here, so the log line and the saved record use the
            // same numbers.
            final int iIntValue = ((Number) this.$timedCount.getValue()).intValue();
            final int iIntValue2 = ((Number) this.$timedTime.getValue()).intValue();
            Log.w("ActivitySessionFinish", "活动中意外断联 state=" + connectionState2 + "，尝试保存本地数据 count=" + iIntValue + " duration=" + iIntValue2);
            this.$stopAll.stop();
            // The last sample is read after stop and is handed to v_2.k unchanged, together with
            // the snapshot, the tag and the three session-start states, which may be null.
            final RopeData ropeData = (RopeData) this.$watchVm.getLastSampleView().getValue();
            final UpgradeStatus upgradeStatusCreateSessionResult = v_2.k(ropeData, iIntValue, iIntValue2, this.$completionRecordData, this.$watchTag, (Integer) this.$sessionCompleted.getValue(), (Integer) this.$timedSessionStartTime.getValue(), (Long) this.$result.getValue());
            // The onResult callback gets the record before the tracker does. The fallback runs
            // only when no record could be built.
            if (upgradeStatusCreateSessionResult != null) {
                this.$emitter.onResult.invoke(upgradeStatusCreateSessionResult);
                this.$tracker.invoke(upgradeStatusCreateSessionResult);
            } else {
                this.$enqueueSaveAll.invoke();
            }
        }
        // The method never suspends; each call finishes and returns Unit directly.
        return unit;
    }
}
