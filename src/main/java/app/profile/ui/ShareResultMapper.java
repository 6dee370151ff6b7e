/*
 * Folds two API responses into a TrainingStatisticsUiState through its copy helper. Both kinds
 * take the statistics from response.data and pass false and true for two flags. Kind 0 sets an
 * error message from listResponse.msg, or a fixed fallback when that message is blank. Any other
 * kind stores the paginated list taken from listResponse.data.
 */
package app.profile.ui;

import data.remote.dto.ApiResponse;
import data.remote.dto.PaginatedList;
import data.remote.dto.TrainingStatisticsDto;

import kotlin.jvm.functions.Function1;

import strings.StringChecks;

public final class ShareResultMapper implements Function1 {
    public final int kind;
    public final ApiResponse response;
    public final ApiResponse listResponse;

    public ShareResultMapper(ApiResponse response, ApiResponse listResponse, int kind) {
        this.kind = kind;
        this.response = response;
        this.listResponse = listResponse;
    }

    @Override
    public final Object invoke(Object current) {
        switch (kind) {
            case 0: {
                TrainingStatisticsUiState state = (TrainingStatisticsUiState) current;
                TrainingStatisticsDto stats = (TrainingStatisticsDto) this.response.data;
                String message = this.listResponse.msg;
                // Only this branch reads listResponse.msg, and it does not read listResponse.data,
                // so it does not depend on the list payload.
                return TrainingStatisticsUiState.copy(state, null, null, null, false,
                        StringChecks.isBlank(message) ? "\u83b7\u53d6\u8bad\u7ec3\u8bb0\u5f55\u5931\u8d25" : message,
                        true, stats, null, 135);
            }
            default: {
                TrainingStatisticsUiState state = (TrainingStatisticsUiState) current;
                TrainingStatisticsDto stats = (TrainingStatisticsDto) this.response.data;
                PaginatedList results = (PaginatedList) this.listResponse.data;
                return TrainingStatisticsUiState.copy(state, null, null, null, false, null, true,
                        stats, results.getList(), 7);
            }
        }
    }
}
