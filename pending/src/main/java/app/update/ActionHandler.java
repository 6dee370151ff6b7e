package app.update;

import i0.r;

import io.ktor.utils.io.d0;

import x8.t0_2;

import y7.c0;

public final class ActionHandler implements k8.e_2 {
    public final AppUpdateViewModel viewModel;
    public final int kind;

    /**
     * This constructor always selects kind 2, the branch that records download progress.
     */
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
        // Kinds 0 and 1 render with the view model; any other kind treats both arguments as byte
        // counts.
        switch (this.kind) {
            case 0:
                i0.l_2 composer = (i0.l_2) first;
                ((Integer) second).intValue();
                int changed = r.Q(1);
                d0.c(this.viewModel, composer, changed);
                break;
            case 1:
                i0.l_2 composer2 = (i0.l_2) first;
                ((Integer) second).intValue();
                int changed2 = r.Q(1);
                d0.d(this.viewModel, composer2, changed2);
                break;
            default:
                // The first argument must be a non-null Long, or the cast or unboxing throws.
                long downloadedBytes = ((Long) first).longValue();
                Long l = (Long) second;
                final t0_2 mutableStateFlow = this.viewModel.uiState;
                final AppUpdateUiState appUpdateUiState = (AppUpdateUiState) mutableStateFlow.getValue();
                // A null total keeps the previous totalBytes, while downloadedBytes always
                // replaces the old value.
                mutableStateFlow.l(null, AppUpdateUiState.copy(appUpdateUiState, null, null, downloadedBytes, l == null ? appUpdateUiState.totalBytes : l, null, false, null, false, 499));
                break;
        }
        return c0.a;
    }
}
