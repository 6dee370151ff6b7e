/*
 * Suspend lambda applied to each incoming RopeData sample during a counted or timed session. It
 * turns raw device totals into session values through ModeConfig.resolve, then updates the count,
 * time, remaining and average states. Once the target is reached it marks the session complete and
 * calls stop on the DeviceScanner. It then builds a record with v_2.l and publishes it to the
 * timer's onResult, the $result state and $sessionRef. For each sample, create makes a fresh
 * instance that holds the sample in L$0. Nothing inside suspends, so invokeSuspend finishes in one
 * pass.
 */
package app.galdelin;

import android.util.Log;
import app.rope.RopeData;
import app.ui.training.TrainingComposables;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import app.sound.DeviceScanner;
import q8.v_2;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

public final class SessionSampleCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the sample that create passes in; invokeSuspend reads it back and casts it to
     * RopeData.
     */
    public Object L$0;
    // 0: counted mode, otherwise timed mode
    public final int $variant;
    public final ModeConfig $tracker;
    public final JumpCounter $completionRecordData;
    public final MutableState $isRunning;
    /**
     * The target means a jump count in the counted branch and a number of seconds in the timed
     * branch; each branch compares it against a different value.
     */
    public final int $target;
    public final DeviceScanner $stopAll;
    /**
     * This array is only tested for null, to choose the log text saying whether the device stopped
     * itself or the app stopped it.
     */
    public final byte[] $sessionRemaining;
    public final ModeTimer $emitter;
    public final MutableState $sessionCompleted;
    public final MutableState $timedCount;
    public final MutableState $timedTime;
    public final MutableState $timedRemaining;
    public final MutableState $timedAverage;
    public final MutableState $isTimedRunning;
    public final MutableState $timedSessionStartTime;
    public final MutableState $result;
    public final MutableState $sessionRef;

    public SessionSampleCollector(ModeConfig modeConfig, JumpCounter requestData, MutableState mutableState, int i, DeviceScanner deviceScanner, byte[] bArr, ModeTimer modeTimer, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, Continuation continuation, int i2) {
        // Arity 2 matches the Function2 shape of (sample, continuation).
        super(2, continuation);
        this.$variant = i2;
        this.$tracker = modeConfig;
        this.$completionRecordData = requestData;
        this.$isRunning = mutableState;
        this.$target = i;
        this.$stopAll = deviceScanner;
        this.$sessionRemaining = bArr;
        this.$emitter = modeTimer;
        this.$sessionCompleted = mutableState2;
        this.$timedCount = mutableState3;
        this.$timedTime = mutableState4;
        this.$timedRemaining = mutableState5;
        this.$timedAverage = mutableState6;
        this.$isTimedRunning = mutableState7;
        this.$timedSessionStartTime = mutableState8;
        this.$result = mutableState9;
        this.$sessionRef = mutableState10;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.$variant) {
            case 0:
                // create copies every captured value into a new instance with the same variant and
                // stores the sample in L$0. Each emission therefore works on its own instance and
                // never sees another sample's L$0.
                SessionSampleCollector sessionSampleCollector = new SessionSampleCollector(this.$tracker, this.$completionRecordData, this.$isRunning, this.$target, this.$stopAll, this.$sessionRemaining, this.$emitter, this.$sessionCompleted, this.$timedCount, this.$timedTime, this.$timedRemaining, this.$timedAverage, this.$isTimedRunning, this.$timedSessionStartTime, this.$result, this.$sessionRef, continuation, 0);
                sessionSampleCollector.L$0 = obj;
                return sessionSampleCollector;
            default:
                SessionSampleCollector sessionSampleCollector2 = new SessionSampleCollector(this.$tracker, this.$completionRecordData, this.$isRunning, this.$target, this.$stopAll, this.$sessionRemaining, this.$emitter, this.$sessionCompleted, this.$timedCount, this.$timedTime, this.$timedRemaining, this.$timedAverage, this.$isTimedRunning, this.$timedSessionStartTime, this.$result, this.$sessionRef, continuation, 1);
                sessionSampleCollector2.L$0 = obj;
                return sessionSampleCollector2;
        }
    }

    @Override // k8.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$variant;
        RopeData ropeData = (RopeData) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // invoke builds that fresh instance and runs its body at once with Unit as the
                // resume value. It returns Unit rather than whatever invokeSuspend produced.
                SessionSampleCollector sessionSampleCollector = (SessionSampleCollector) create(ropeData, continuation);
                Unit unit = Unit.INSTANCE;
                sessionSampleCollector.invokeSuspend(unit);
                return unit;
            default:
                SessionSampleCollector sessionSampleCollector2 = (SessionSampleCollector) create(ropeData, continuation);
                Unit unit2 = Unit.INSTANCE;
                sessionSampleCollector2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.$variant) {
            case 0:
                // throwOnFailure rethrows when resumed with a failure result; with the Unit passed
                // from invoke it does nothing.
                ResultKt.throwOnFailure(obj);
                RopeData ropeData = (RopeData) this.L$0;
                // A null sample is dropped without touching any state.
                if (ropeData != null) {
                    int sessionCount = ropeData.duration;
                    int count = ropeData.count;
                    MutableState sessionCompleted = this.$sessionCompleted;
                    // Samples are processed only while TrainingComposables.isStarted returns false
                    // for the completion state.
                    if (!TrainingComposables.isStarted(sessionCompleted)) {
                        // A null pair from resolve drops the sample. Otherwise the first value is
                        // the session count and the second is the session seconds.
                        Pair pair = this.$tracker.resolve(count, sessionCount);
                        if (pair != null) {
                            int iIntValue = ((Number) pair.getFirst()).intValue();
                            int iIntValue2 = ((Number) pair.getSecond()).intValue();
                            // The JumpCounter is updated before the UI states, so it reflects the
                            // same sample. Its third argument is the current $isRunning value.
                            this.$completionRecordData.update(iIntValue, iIntValue2, ((Boolean) this.$isRunning.getValue()).booleanValue());
                            this.$timedCount.setValue(Integer.valueOf(iIntValue));
                            this.$timedTime.setValue(Integer.valueOf(iIntValue2));
                            int i = this.$target;
                            // Remaining jumps are clamped at zero: target 100 with count 104 gives
                            // -4, which is stored as 0.
                            int i2 = i - iIntValue;
                            if (i2 < 0) {
                                i2 = 0;
                            }
                            this.$timedRemaining.setValue(Integer.valueOf(i2));
                            // The average is (seconds / 60 × 12.5 + count × 0.1) / 2. For example,
                            // 120 s and 200 jumps give (25 + 20) / 2 = 22.5.
                            this.$timedAverage.setValue(Double.valueOf((((iIntValue2 / 60.0d) * 12.5d) + (iIntValue * 0.1d)) / 2.0d));
                            String str = "收到数据: raw=" + count + "/" + sessionCount + " session=" + iIntValue + "/" + iIntValue2 + "s remaining=" + ((Number) this.$timedRemaining.getValue()).intValue();
                            Log.d("CountedModeActivityScreen", str);
                            // Completion fires when the count reaches the target or remaining is
                            // zero. The completed check stops later samples that are still at or
                            // past the target from producing a second record.
                            if ((iIntValue >= i || ((Number) this.$timedRemaining.getValue()).intValue() <= 0) && !((Boolean) sessionCompleted.getValue()).booleanValue()) {
                                Boolean bool = Boolean.TRUE;
                                // Both completion states become true before stop is called and
                                // before the record is built.
                                sessionCompleted.setValue(bool);
                                this.$isTimedRunning.setValue(bool);
                                this.$stopAll.stop();
                                String str2 = "达到目标次数，" + (this.$sessionRemaining != null ? "设备自动停止" : "应用端停止");
                                Log.d("CountedModeActivityScreen", str2);
                                // The counted record passes a null first argument, the tag
                                // "counted", the target as the sixth argument, null as the
                                // seventh, and 64 last. The timed branch swaps the two target
                                // positions and passes 32.
                                UpgradeStatus upgradeStatusCreateSessionRecord = v_2.l(null, iIntValue, iIntValue2, this.$completionRecordData, "counted", new Integer(i), null, (Long) this.$timedSessionStartTime.getValue(), 64);
                                // When v_2.l returns null, nothing is published and $sessionRef is
                                // left as it was, even though the session is already marked
                                // complete and stopped.
                                if (upgradeStatusCreateSessionRecord != null) {
                                    this.$emitter.onResult.invoke(upgradeStatusCreateSessionRecord);
                                    this.$result.setValue(upgradeStatusCreateSessionRecord);
                                    this.$sessionRef.setValue(bool);
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                RopeData ropeData2 = (RopeData) this.L$0;
                if (ropeData2 != null) {
                    int sessionCount2 = ropeData2.duration;
                    int count2 = ropeData2.count;
                    MutableState sessionCompleted2 = this.$sessionCompleted;
                    // The timed branch gates on TrainingComposables.isTimedRunning of the
                    // completion state instead of isStarted.
                    if (!TrainingComposables.isTimedRunning(sessionCompleted2)) {
                        Pair pair2 = this.$tracker.resolve(count2, sessionCount2);
                        if (pair2 != null) {
                            int iIntValue3 = ((Number) pair2.getFirst()).intValue();
                            int iIntValue4 = ((Number) pair2.getSecond()).intValue();
                            this.$completionRecordData.update(iIntValue3, iIntValue4, ((Boolean) this.$isRunning.getValue()).booleanValue());
                            this.$timedCount.setValue(Integer.valueOf(iIntValue3));
                            MutableState mutableState = this.$timedTime;
                            mutableState.setValue(Integer.valueOf(iIntValue4));
                            // Remaining seconds come from the value just written to $timedTime.
                            // Target 60 with 45 elapsed gives 15, and 63 elapsed clamps to 0.
                            int elapsed = ((Number) mutableState.getValue()).intValue();
                            int i3 = this.$target;
                            int i4 = i3 - elapsed;
                            if (i4 < 0) {
                                i4 = 0;
                            }
                            this.$timedRemaining.setValue(Integer.valueOf(i4));
                            this.$timedAverage.setValue(Double.valueOf((((iIntValue4 / 60.0d) * 12.5d) + (iIntValue3 * 0.1d)) / 2.0d));
                            String str3 = "收到数据: raw=" + count2 + "/" + sessionCount2 + " session=" + iIntValue3 + "/" + iIntValue4 + "s remaining=" + ((Number) this.$timedRemaining.getValue()).intValue() + "s";
                            Log.d("TimedModeActivityScreen", str3);
                            // Timed completion depends only on remaining time; the jump count
                            // never ends the session.
                            if (((Number) this.$timedRemaining.getValue()).intValue() <= 0 && !((Boolean) sessionCompleted2.getValue()).booleanValue()) {
                                Boolean bool2 = Boolean.TRUE;
                                sessionCompleted2.setValue(bool2);
                                this.$isTimedRunning.setValue(bool2);
                                this.$stopAll.stop();
                                String str4 = "达到目标时长，" + (this.$sessionRemaining != null ? "设备自动停止" : "应用端停止");
                                Log.d("TimedModeActivityScreen", str4);
                                // Here the target goes in the seventh position under the tag
                                // "timed", and the sixth is null.
                                UpgradeStatus upgradeStatusCreateSessionRecord2 = v_2.l(null, iIntValue3, iIntValue4, this.$completionRecordData, "timed", null, new Integer(i3), (Long) this.$timedSessionStartTime.getValue(), 32);
                                if (upgradeStatusCreateSessionRecord2 != null) {
                                    this.$emitter.onResult.invoke(upgradeStatusCreateSessionRecord2);
                                    this.$result.setValue(upgradeStatusCreateSessionRecord2);
                                    this.$sessionRef.setValue(bool2);
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
