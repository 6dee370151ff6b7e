/*
 * Coroutine body that takes one RopeData sample and turns its raw count and duration into session
 * steps and seconds through ModeConfig.computeSample. It feeds those to the shared JumpCounter and
 * publishes steps, seconds and an estimated calorie figure to Compose state. invoke builds a fresh
 * copy through create, which carries the sample, and runs it at once. The JumpCounter and the four
 * MutableState objects pass from copy to copy, so every sample updates the same counter and UI
 * state.
 */
package app.galdelin;

import android.util.Log;

import app.actions.BuilderHelper;
import app.remote.CommonUtils;
import app.rope.RopeData;
import androidx.compose.runtime.MutableState;
import java.util.Arrays;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;

public final class CalorieSampleCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState calories;
    public final JumpCounter jumpCounter;
    public final MutableState seconds;
    public final ModeConfig sampleSource;
    public final MutableState isRunning;
    /**
     * Set only by create, and holds the RopeData this copy works on.
     */
    public Object sample;
    public final MutableState steps;

    public CalorieSampleCollector(ModeConfig modeConfig, JumpCounter jumpCounter, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Continuation continuation) {
        super(2, continuation);
        this.sampleSource = modeConfig;
        this.jumpCounter = jumpCounter;
        this.isRunning = mutableState;
        this.steps = mutableState2;
        this.seconds = mutableState3;
        this.calories = mutableState4;
    }

    @Override
    public final Object invoke(Object data, Object completion) {
        CalorieSampleCollector calorieSampleCollector = (CalorieSampleCollector) create((RopeData) data, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // Returns Unit without looking at what invokeSuspend returned, which works because the
        // body has no suspension point.
        calorieSampleCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        CalorieSampleCollector calorieSampleCollector = new CalorieSampleCollector(this.sampleSource, this.jumpCounter, this.isRunning, this.steps, this.seconds, this.calories, continuation);
        calorieSampleCollector.sample = value;
        return calorieSampleCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        RopeData ropeData = (RopeData) this.sample;
        Unit unit = Unit.INSTANCE;
        // A null sample, or a null result from computeSample, leaves the counter and every state
        // untouched.
        if (ropeData == null) {
            return unit;
        }
        int duration = ropeData.duration;
        int count = ropeData.count;
        Pair computeSample = this.sampleSource.computeSample(count, duration);
        if (computeSample == null) {
            return unit;
        }
        int intValue = ((Number) computeSample.getFirst()).intValue();
        int intValue2 = ((Number) computeSample.getSecond()).intValue();
        // The isRunning value becomes update's skip argument: while it is true the counter only
        // moves its baseline and adds no jumps.
        boolean booleanValue = (Boolean) this.isRunning.getValue();
        JumpCounter jumpCounter = this.jumpCounter;
        jumpCounter.update(intValue, intValue2, booleanValue);
        this.steps.setValue(intValue);
        this.seconds.setValue(intValue2);
        MutableState mutableState = this.calories;
        // Averages two estimates: 0.1 per step and 12.5 per minute. For 120 steps over 60 seconds
        // that is (12.0 + 12.5) / 2 = 12.25.
        Double calorieValue = ((intValue * 0.1d) + ((intValue2 / 60.0d) * 12.5d)) / 2.0d;
        mutableState.setValue(calorieValue);
        // The value is read back from state and formatted with one decimal in the default locale;
        // String.format rounds half up, so 12.25 is logged as 12.3.
        double doubleValue = ((Number) mutableState.getValue()).doubleValue();
        String strFormat = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(doubleValue)}, 1));
        // Logs raw count and duration, then computed steps and seconds, then the formatted
        // calories.
        StringBuilder sb = BuilderHelper.newBuilder("收到数据: raw=", count, "/", " session=", duration);
        CommonUtils.appendValues(sb, intValue, "/", intValue2, "s calories=");
        Log.d("FreeModeActivityScreen", sb.append(strFormat).toString());
        return unit;
    }
}
