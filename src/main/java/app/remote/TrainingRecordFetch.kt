/*
 * Calls the training-record endpoints with a bearer token from TrainingToken and sends each
 * request through TrainingToken.scope. An instance built with three strings and a kind can be run
 * as a suspend block, so one object carries a ready request. What each string means depends on the
 * kind.
 */
package app.remote

import data.remote.dto.ApiResponse
import data.remote.dto.CreateTrainingRecordRequest
import data.remote.dto.PaginatedList
import data.remote.dto.TrainingRecordDto
import data.remote.dto.TrainingStatisticsDto
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlin.coroutines.Continuation
import io.ktor.http.HttpHeaders

/**
 * 训练记录接口。带参数构造时它本身就是一次请求，由 [invoke] 发出：kind 0 为记录列表
 * list(mode, period, date)，其余为统计 statistics(period, date, mode)。
 */
class TrainingRecordFetch(
    val scope: String = "",
    val reference: String = "",
    val filter: String = "",
    completion: Continuation<*>? = null,
    private val kind: Int = 1,
) : suspend () -> ApiResponse<*> {

    /**
     * The strings are passed by position. With kind 0, scope, reference and filter become mode,
     * period and date; otherwise they become period, date and mode, so the default kind of 1 runs
     * statistics.
     */
    override suspend fun invoke(): ApiResponse<*> =
        if (kind == 0) list(scope, reference, filter) else statistics(scope, reference, filter)

    suspend fun createTrainingRecord(request: CreateTrainingRecordRequest): ApiResponse<TrainingRecordDto> {
        val token = TrainingToken.getToken()
        // The JSON content type lets setBody serialize the request object into the body.
        return TrainingToken.scope.post("client/v1/training_record/create") {
            header(HttpHeaders.Authorization, "Bearer $token")
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    /** Sends a statistics request built under its [StatisticsRequest] name. */
    suspend fun fetchStatistics(request: StatisticsRequest): ApiResponse<TrainingStatisticsDto> =
        statistics(request.scope, request.reference, request.filter)

    suspend fun list(
        mode: String,
        period: String,
        date: String
    ): ApiResponse<PaginatedList<TrainingRecordDto>> {
        val token = TrainingToken.getToken()
        return TrainingToken.scope.get("client/v1/training_record/list") {
            header(HttpHeaders.Authorization, "Bearer $token")
            // The request always asks for the first page of up to 50 records, and blank filters
            // are left out of the query entirely.
            parameter("page", 1)
            parameter("pageSize", 50)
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
        return TrainingToken.scope.get("client/v1/training_record/statistics") {
            header(HttpHeaders.Authorization, "Bearer $token")
            // Period and date are sent even when blank; only mode is dropped when it is blank.
            parameter("period", period)
            parameter("date", date)
            mode.takeIf { it.isNotBlank() }?.let { parameter("mode", it) }
        }.body()
    }
}
