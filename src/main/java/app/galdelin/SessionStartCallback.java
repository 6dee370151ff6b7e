/*
 * Composable-content callback that repeats one call to v_2.e with every captured argument and the
 * Composer taken from invoke's first argument. Its three int values are handled differently before
 * the call: $$changed has 1 ORed in and goes through i0.r.Q, $$dirty goes through i0.r.Q
 * unchanged, and $$dirty1 is passed as is. The method always returns Unit.
 */
package app.galdelin;

import app.ble.RopeBleService;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.sound.DeviceScanner;
import q8.v_2;
import kotlin.Unit;

public final class SessionStartCallback implements Function2 {
    public final RopeBleService $watchVm;
    public final boolean $useDeviceStop;
    public final int $initialCount;
    public final int $initialDuration;
    public final JumpCounter $completionRecordData;
    public final String $watchTag;
    /**
     * The session-start count, duration and time are boxed and may be null; they are forwarded
     * without checks.
     */
    public final Integer $sessionStartCount;
    public final Integer $sessionStartDurationSeconds;
    public final Long $sessionStartTime;
    public final ModeTimer $emitter;
    public final DeviceScanner $stopAll;
    /**
     * $emit is a Function1 and $watchStopDetection a Function0; both are only handed on to v_2.e.
     */
    public final Function1 $emit;
    public final Function0 $watchStopDetection;
    public final int $$changed;
    public final int $$dirty;
    public final int $$dirty1;

    public SessionStartCallback(RopeBleService ropeBleService, boolean z, int i, int i2, JumpCounter requestData, String str, Integer num, Integer num2, Long l, ModeTimer modeTimer, DeviceScanner deviceScanner, Function1 function1, Function0 function0, int i3, int i4, int i5) {
        this.$watchVm = ropeBleService;
        this.$useDeviceStop = z;
        this.$initialCount = i;
        this.$initialDuration = i2;
        this.$completionRecordData = requestData;
        this.$watchTag = str;
        this.$sessionStartCount = num;
        this.$sessionStartDurationSeconds = num2;
        this.$sessionStartTime = l;
        this.$emitter = modeTimer;
        this.$stopAll = deviceScanner;
        this.$emit = function1;
        this.$watchStopDetection = function0;
        this.$$changed = i3;
        this.$$dirty = i4;
        this.$$dirty1 = i5;
    }

    @Override // k8.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // OR-ing 1 sets the lowest bit: $$changed 0x10 becomes 0x11 before i0.r.Q.
        int i = i0.r.Q(this.$$changed | 1);
        int i1 = i0.r.Q(this.$$dirty);
        v_2.e(this.$watchVm, this.$useDeviceStop, this.$initialCount, this.$initialDuration, this.$completionRecordData, this.$watchTag, this.$sessionStartCount, this.$sessionStartDurationSeconds, this.$sessionStartTime, this.$emitter, this.$stopAll, this.$emit, this.$watchStopDetection, composer, i, i1, this.$$dirty1);
        return Unit.INSTANCE;
    }
}
