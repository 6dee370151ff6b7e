/*
 * Serves as a two-argument callback for AppUpdateViewModel, and kind picks the branch. Kinds 0 and
 * 1 treat the arguments as a Compose Composer and an Integer, and pass the view model and r.Q(1)
 * to d0.c or d0.d. Any other kind treats the arguments as download progress and stores a copy of
 * the view model's AppUpdateUiState holding the new byte counts. Every branch returns c0.a.
 */
package app.update;

import i0.r;

import io.ktor.utils.io.d0;

import kotlinx.coroutines.flow.MutableStateFlow;

import y7.c0;

public final class ActionHandler implements kotlin.jvm.functions.Function2 {
    public final AppUpdateViewModel viewModel;
    /**
     * The values 0 and 1 select the two Composer branches; any other value, including the 2 set by
     * the one-argument constructor, selects the progress update.
     */
    public final int kind;

    public ActionHandler(AppUpdateViewModel viewModel) {
        this.kind = 2;
        this.viewModel = viewModel;
    }

    public ActionHandler(AppUpdateViewModel appUpdateViewModel, int i, int i2) {
        this.kind = i2;
        this.viewModel = appUpdateViewModel;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                ((Integer) second).intValue();
                int changed = r.Q(1);
                d0.c(this.viewModel, composer, changed);
                break;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) first;
                ((Integer) second).intValue();
                int changed2 = r.Q(1);
                d0.d(this.viewModel, composer2, changed2);
                break;
            default:
                long downloadedBytes = ((Long) first).longValue();
                // A null total keeps the current totalBytes, so a call with (2048, null) changes
                // only the downloaded count.
                Long l = (Long) second;
                final MutableStateFlow mutableStateFlow = this.viewModel.getUiState();
                final AppUpdateUiState appUpdateUiState = (AppUpdateUiState) mutableStateFlow.getValue();
                mutableStateFlow.setValue(AppUpdateUiState.copy(appUpdateUiState, null, null, downloadedBytes, l == null ? appUpdateUiState.getTotalBytes() : l, null, false, null, false, 499));
                break;
        }
        return c0.a;
    }
}
