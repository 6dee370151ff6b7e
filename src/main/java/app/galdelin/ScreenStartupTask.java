/*
 * Each instance is one run of a coroutine body. invoke makes a fresh copy through create, carrying
 * over receiver and caseIndex, and runs it at once. Cases 0 to 3 finish without suspending, so
 * invoke returns Unit for them directly, while the default branch returns whatever invokeSuspend
 * returns. receiver is typed as Object and cast per case, so a receiver that does not match its
 * caseIndex fails with ClassCastException when create runs.
 */
package app.galdelin;

import android.util.Log;

import app.competition.CompetitionViewModel;
import app.competition.ScreenOpened;
import app.competition2.CompetitionFormViewModel;
import app.competition2.FormOpened;
import app.ui.JumpRopeScreens;
import app.update.AppUpdateViewModel;
import app.update.CheckUpdateAction;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * One-shot startup work for several screens. caseIndex fixes which kind of receiver is held and
 * which action runs: 0 the single-rope screen's sync from the GATT, 1 the silent app update check,
 * 2 the competition tab's first load, 3 the create-competition form's first load.
 */
public final class ScreenStartupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int caseIndex;
    public final Object receiver;

    public ScreenStartupTask(Object receiver, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int index = this.caseIndex;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (index) {
            case 0:
                // Only receiver and caseIndex carry into the new copy; the scope argument is not
                // stored.
                ScreenStartupTask screenStartupTask = (ScreenStartupTask) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                screenStartupTask.invokeSuspend(unit);
                return unit;
            case 1:
                ScreenStartupTask updateTask = (ScreenStartupTask) create(coroutineScope, continuation);
                Unit updateUnit = Unit.INSTANCE;
                updateTask.invokeSuspend(updateUnit);
                return updateUnit;
            case 2:
                ScreenStartupTask competitionTask = (ScreenStartupTask) create(coroutineScope, continuation);
                Unit competitionUnit = Unit.INSTANCE;
                competitionTask.invokeSuspend(competitionUnit);
                return competitionUnit;
            case 3:
                ScreenStartupTask formTask = (ScreenStartupTask) create(coroutineScope, continuation);
                Unit formUnit = Unit.INSTANCE;
                formTask.invokeSuspend(formUnit);
                return formUnit;
            default:
                return ((ScreenStartupTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int index = this.caseIndex;
        Object target = this.receiver;
        switch (index) {
            case 0:
                return new ScreenStartupTask((GaldeLinViewModel) target, continuation, 0);
            case 1:
                return new ScreenStartupTask((AppUpdateViewModel) target, continuation, 1);
            case 2:
                return new ScreenStartupTask((CompetitionViewModel) target, continuation, 2);
            case 3:
                return new ScreenStartupTask((CompetitionFormViewModel) target, continuation, 3);
            default:
                // Any index above 3 or below 0 becomes 4 here, so copies of an out-of-range task
                // run the default body.
                return new ScreenStartupTask(target, continuation, 4);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int index = this.caseIndex;
        Object target = this.receiver;
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0:
                // throwOnFailure rethrows when the result passed in is a failure; with the Unit
                // supplied by invoke it does nothing.
                ResultKt.throwOnFailure(result);
                Log.d("GaldeLinScreen", "GaldeLinScreen ====> displayed");
                GaldeLinViewModel galdeLinViewModel = (GaldeLinViewModel) target;
                // Only Exception is caught, so the closing log line still runs after a failed
                // sync; an Error propagates and skips that line.
                try {
                    galdeLinViewModel.syncUiFromGatt();
                } catch (Exception e) {
                    Log.e("GaldeLinViewModel", "同步连接 UI 时出现异常", e);
                }
                Log.d("GaldeLinScreen", "=== GaldeLinScreen 页面打开完成 ===");
                return unit;
            case 1:
                ResultKt.throwOnFailure(result);
                ((AppUpdateViewModel) target).onAction(CheckUpdateAction.INSTANCE);
                return unit;
            case 2:
                ResultKt.throwOnFailure(result);
                ((CompetitionViewModel) target).onEvent(ScreenOpened.INSTANCE);
                return unit;
            case 3:
                ResultKt.throwOnFailure(result);
                ((CompetitionFormViewModel) target).onEvent(FormOpened.INSTANCE);
                return unit;
            default:
                // Case 4, OkHttp's DiskLruCache cleanup, is library code that the real OkHttp runs
                // itself; it waits in pending/ (its file there says why).
                ResultKt.throwOnFailure(result);
                // The default body only checks the result and returns Unit, without touching
                // receiver.
                return unit;
        }
    }
}
