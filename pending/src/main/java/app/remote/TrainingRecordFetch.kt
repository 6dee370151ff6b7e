package app.remote

import data.remote.dto.ApiResponse
import data.remote.dto.PaginatedList
import data.remote.dto.TrainingRecordDto
import data.remote.dto.TrainingStatisticsDto
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.http.HttpHeaders

class TrainingRecordFetch {

    suspend fun list(
        mode: String,
        period: String,
        date: String
    ): ApiResponse<PaginatedList<TrainingRecordDto>> {
        val token = TrainingToken.getToken()
        return TrainingToken.client.get("client/v1/training_record/list") {
            header(HttpHeaders.Authorization, "Bearer $token")
            // Only the first page of up to 50 records is ever requested; no later page is fetched.
            parameter("page", 1)
            parameter("pageSize", 50)
            // Blank filters are left out of the query instead of being sent as empty values.
            mode.takeIf { it.isNotBlank() }?.let { parameter("mode", it) }
            period.takeIf { it.isNotBlank() }?.let { parameter("period", it) }
            date.takeIf { it.isNotBlank() }?.let { parameter("date", it) }
        }.body()
    }

    suspend fun statistics(
        period: String,
        date: String,
        mode: String
    ): ApiResponse<TrainingStatisticsDto> {
        val token = TrainingToken.getToken()
        return TrainingToken.client.get("client/v1/training_record/statistics") {
            header(HttpHeaders.Authorization, "Bearer $token")
            // Unlike list, period and date are always sent, even when blank; only mode is dropped
            // when blank.
            parameter("period", period)
            parameter("date", date)
            mode.takeIf { it.isNotBlank() }?.let { parameter("mode", it) }
        }.body()
    }
}
