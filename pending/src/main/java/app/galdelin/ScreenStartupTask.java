package app.galdelin;

import android.util.Log;

import app.competition.CompetitionViewModel;
import app.competition.ScreenOpened;
import app.competition2.CompetitionFormViewModel;
import app.competition2.FormOpened;
import app.ui.JumpRopeScreens;
import app.update.AppUpdateViewModel;
import app.update.CheckUpdateAction;
import java.io.IOException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * One-shot startup work for several screens. caseIndex fixes which kind of receiver is held and
 * which action runs.
 */
public final class ScreenStartupTask extends SuspendLambda implements Function2 {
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
        u8.z_2 coroutineScope = (u8.z_2) scope;
        Continuation continuation = (Continuation) completion;
        switch (index) {
            case 0:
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
        // receiver is cast to the type for caseIndex, so a mismatched receiver fails here with
        // ClassCastException. Any caseIndex above 3 maps to 4.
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
                return new ScreenStartupTask((v3.e_2) target, continuation, 4);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int index = this.caseIndex;
        Object target = this.receiver;
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0:
                ResultKt.throwOnFailure(result);
                Log.d("GaldeLinScreen", "GaldeLinScreen ====> displayed");
                GaldeLinViewModel galdeLinViewModel = (GaldeLinViewModel) target;
                // A failing sync is only logged. The opening-complete log still runs, and the
                // exception never reaches the coroutine.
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
                ResultKt.throwOnFailure(result);
                v3.e_2 cache = (v3.e_2) target;
                // The checks and updates below run while holding the cache's monitor, so they do
                // not interleave with other code synchronized on it.
                synchronized (cache) {
                    // Nothing is done unless q is true and r is false.
                    if (!cache.q || cache.r) {
                        return unit;
                    }
                    try {
                        // lets the IOException catch compile against methods that do not declare it
                        if (false) {
                            throw (IOException) null;
                        }
                        // A failing x() only sets s; the n check below still runs.
                        cache.x();
                    } catch (IOException e) {
                        cache.s = true;
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // B() runs only once n reaches 2000. If it fails, t is set and o is
                        // replaced with the result of JumpRopeScreens.bufferedSink.
                        if (cache.n >= 2000) {
                            cache.B();
                        }
                    } catch (IOException e) {
                        cache.t = true;
                        cache.o = JumpRopeScreens.bufferedSink(new ea.f_2());
                    }
                }
                return unit;
        }
    }
}
