/*
 * Runs one-shot coroutine bodies selected by screenIndex: most write a debug log line whose tag is
 * a screen name and whose message is that name followed by " ====> displayed", while indices 5 and
 * 8 return the calling thread's Choreographer and 3 does nothing. invoke builds a fresh copy
 * through create and runs its invokeSuspend with Unit, so the index set at construction carries
 * through to the copy that does the work. No branch suspends, so each call finishes in one step.
 */
package app.register;

import android.util.Log;
import android.view.Choreographer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * One class covers eighteen branches, 0 to 16 plus the default; the three switches below must keep
 * the same case set, or create would hand invoke a copy whose branch differs from this one.
 */
public final class ScreenDisplayedLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Any value outside 0 to 16 falls into each switch's default branch, which logs
     * SettingsScreen; for example 20 or -1 both end up there.
     */
    public final int screenIndex;

    /**
     * i is handed to SuspendLambda as the lambda's arity; create passes 2 in every branch,
     * matching the two arguments invoke takes.
     */
    public ScreenDisplayedLogger(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.screenIndex = i2;
    }

    @Override // k8.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts the receiver before calling create, so a receiver of the wrong type
        // fails with ClassCastException before anything is logged, even though create never reads
        // it.
        switch (this.screenIndex) {
            case 0:
                // Branches 0, 2, 5 and 8 return invokeSuspend's result; for 5 and 8 that is the
                // Choreographer, for 0 and 2 it is Unit anyway.
                return ((ScreenDisplayedLogger) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                // The remaining branches discard invokeSuspend's result and return Unit
                // themselves; since those bodies return Unit too, the outcome is the same.
                ScreenDisplayedLogger screenDisplayedLogger = (ScreenDisplayedLogger) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                screenDisplayedLogger.invokeSuspend(unit);
                return unit;
            case 2:
                return ((ScreenDisplayedLogger) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                // Branch 3 alone expects a PointerInputScope receiver rather than a
                // CoroutineScope.
                ScreenDisplayedLogger screenDisplayedLogger2 = (ScreenDisplayedLogger) create((PointerInputScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                screenDisplayedLogger2.invokeSuspend(unit2);
                return unit2;
            case 4:
                ScreenDisplayedLogger screenDisplayedLogger3 = (ScreenDisplayedLogger) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                screenDisplayedLogger3.invokeSuspend(unit3);
                return unit3;
            case 5:
                return ((ScreenDisplayedLogger) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                ScreenDisplayedLogger screenDisplayedLogger4 = (ScreenDisplayedLogger) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                screenDisplayedLogger4.invokeSuspend(unit4);
                return unit4;
            case 7:
                ScreenDisplayedLogger screenDisplayedLogger5 = (ScreenDisplayedLogger) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit5 = Unit.INSTANCE;
                screenDisplayedLogger5.invokeSuspend(unit5);
                return unit5;
            case 8:
                return ((ScreenDisplayedLogger) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                ScreenDisplayedLogger screenDisplayedLogger6 = (ScreenDisplayedLogger) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit6 = Unit.INSTANCE;
                screenDisplayedLogger6.invokeSuspend(unit6);
                return unit6;
            case 10:
                ScreenDisplayedLogger screenDisplayedLogger7 = (ScreenDisplayedLogger) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit7 = Unit.INSTANCE;
                screenDisplayedLogger7.invokeSuspend(unit7);
                return unit7;
            case 11:
                ScreenDisplayedLogger screenDisplayedLogger8 = (ScreenDisplayedLogger) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit8 = Unit.INSTANCE;
                screenDisplayedLogger8.invokeSuspend(unit8);
                return unit8;
            case 12:
                ScreenDisplayedLogger screenDisplayedLogger9 = (ScreenDisplayedLogger) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit9 = Unit.INSTANCE;
                screenDisplayedLogger9.invokeSuspend(unit9);
                return unit9;
            case 13:
                ScreenDisplayedLogger screenDisplayedLogger10 = (ScreenDisplayedLogger) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit10 = Unit.INSTANCE;
                screenDisplayedLogger10.invokeSuspend(unit10);
                return unit10;
            case 14:
                ScreenDisplayedLogger screenDisplayedLogger11 = (ScreenDisplayedLogger) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit11 = Unit.INSTANCE;
                screenDisplayedLogger11.invokeSuspend(unit11);
                return unit11;
            case 15:
                ScreenDisplayedLogger screenDisplayedLogger12 = (ScreenDisplayedLogger) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit12 = Unit.INSTANCE;
                screenDisplayedLogger12.invokeSuspend(unit12);
                return unit12;
            case 16:
                ScreenDisplayedLogger screenDisplayedLogger13 = (ScreenDisplayedLogger) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit13 = Unit.INSTANCE;
                screenDisplayedLogger13.invokeSuspend(unit13);
                return unit13;
            default:
                // Reached for any index above 16 or below 0; the copy from create carries index
                // 17, which lands here again.
                ScreenDisplayedLogger screenDisplayedLogger14 = (ScreenDisplayedLogger) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit14 = Unit.INSTANCE;
                screenDisplayedLogger14.invokeSuspend(unit14);
                return unit14;
        }
    }

    /**
     * The receiver argument is neither stored nor read; only screenIndex and the completion
     * continuation pass into the new instance.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.screenIndex) {
            case 0:
                return new ScreenDisplayedLogger(2, continuation, 0);
            case 1:
                return new ScreenDisplayedLogger(2, continuation, 1);
            case 2:
                return new ScreenDisplayedLogger(2, continuation, 2);
            case 3:
                return new ScreenDisplayedLogger(2, continuation, 3);
            case 4:
                return new ScreenDisplayedLogger(2, continuation, 4);
            case 5:
                return new ScreenDisplayedLogger(2, continuation, 5);
            case 6:
                return new ScreenDisplayedLogger(2, continuation, 6);
            case 7:
                return new ScreenDisplayedLogger(2, continuation, 7);
            case 8:
                return new ScreenDisplayedLogger(2, continuation, 8);
            case 9:
                return new ScreenDisplayedLogger(2, continuation, 9);
            case 10:
                return new ScreenDisplayedLogger(2, continuation, 10);
            case 11:
                return new ScreenDisplayedLogger(2, continuation, 11);
            case 12:
                return new ScreenDisplayedLogger(2, continuation, 12);
            case 13:
                return new ScreenDisplayedLogger(2, continuation, 13);
            case 14:
                return new ScreenDisplayedLogger(2, continuation, 14);
            case 15:
                return new ScreenDisplayedLogger(2, continuation, 15);
            case 16:
                return new ScreenDisplayedLogger(2, continuation, 16);
            default:
                // Out-of-range indices collapse to 17: a lambda built with 25 yields a copy
                // holding 17, whose body is the same SettingsScreen log, so behavior matches while
                // the stored index changes.
                return new ScreenDisplayedLogger(2, continuation, 17);
        }
    }

    /**
     * The argument is the resume value; no branch reads it beyond the failure check, and none
     * returns a suspension marker, so the coroutine completes on its first run.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.screenIndex) {
            case 0:
                // Rethrows the exception carried by a failed result before any side effect; every
                // branch starts this way.
                ResultKt.throwOnFailure(obj);
                Log.d("RegisterScreen", "RegisterScreen ====> displayed");
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                Log.d("TrainingScreen", "TrainingScreen ====> displayed");
                return unit;
            case 2:
                ResultKt.throwOnFailure(obj);
                Log.d("AchievementsScreen", "AchievementsScreen ====> displayed");
                return unit;
            case 3:
                // Branch 3 only checks the result and returns Unit, writing no log.
                ResultKt.throwOnFailure(obj);
                return unit;
            case 4:
                ResultKt.throwOnFailure(obj);
                Log.d("TrainingStatisticsScreen", "TrainingStatisticsScreen ====> displayed");
                return unit;
            case 5:
                ResultKt.throwOnFailure(obj);
                // Choreographer.getInstance is per thread and throws IllegalStateException on a
                // thread without a Looper, so the thread this body runs on decides both which
                // instance the caller gets and whether the call fails.
                return Choreographer.getInstance();
            case 6:
                ResultKt.throwOnFailure(obj);
                Log.d("CompetitionScreen", "CompetitionScreen ====> displayed");
                return unit;
            case 7:
                ResultKt.throwOnFailure(obj);
                Log.d("CreateCompetitionScreen", "CreateCompetitionScreen ====> displayed");
                return unit;
            case 8:
                ResultKt.throwOnFailure(obj);
                // Same body as branch 5 under a separate index.
                return Choreographer.getInstance();
            case 9:
                ResultKt.throwOnFailure(obj);
                Log.d("DiscoverScreen", "DiscoverScreen ====> displayed");
                return unit;
            case 10:
                ResultKt.throwOnFailure(obj);
                Log.d("ForgotPasswordScreen", "ForgotPasswordScreen ====> displayed");
                return unit;
            case 11:
                ResultKt.throwOnFailure(obj);
                Log.d("LoginScreen", "LoginScreen ====> displayed");
                return unit;
            case 12:
                ResultKt.throwOnFailure(obj);
                Log.d("MainScreen", "MainScreen ====> displayed");
                return unit;
            case 13:
                ResultKt.throwOnFailure(obj);
                Log.d("RenleRiaScreen", "RenleRiaScreen ====> displayed");
                return unit;
            case 14:
                ResultKt.throwOnFailure(obj);
                Log.d("MessagesScreen", "MessagesScreen ====> displayed");
                return unit;
            case 15:
                ResultKt.throwOnFailure(obj);
                Log.d("FeedbackScreen", "FeedbackScreen ====> displayed");
                return unit;
            case 16:
                ResultKt.throwOnFailure(obj);
                Log.d("InviteFriendsScreen", "InviteFriendsScreen ====> displayed");
                return unit;
            // Covers index 17 and every other value not matched above, logging under the
            // SettingsScreen tag.
            default:
                ResultKt.throwOnFailure(obj);
                Log.d("SettingsScreen", "SettingsScreen ====> displayed");
                return unit;
        }
    }
}
