/*
 * Creates three training records on two days in two modes, then invokes TrainingRecordFetch
 * objects built with positional arguments and a trailing kind. The statistics call with period
 * "all" in free mode counts only the free records, 30 + 100 = 130, on two consecutive days. The
 * list call in timed mode for a single day returns only the record with 50 jumps.
 */
package app.remote

import com.obbedex.jump.BackendTestBase
import data.remote.dto.CreateTrainingRecordRequest
import data.remote.dto.PaginatedList
import data.remote.dto.TrainingRecordDto
import data.remote.dto.TrainingStatisticsDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * TrainingRecordFetch as the statistics screens build it: kind 1 asks for statistics with
 * (period, date, mode), kind 0 for the record list with (mode, period, date).
 */
class TrainingRecordFetchTest : BackendTestBase() {

    /**
     * Each record lasts one minute, from 08:00:00 to 08:01:00 on the given day, with fixed speed
     * and calorie values.
     */
    private fun record(day: String, mode: String, count: Int) = CreateTrainingRecordRequest(
        jumpCount = count, duration = 60, calories = 10, averageSpeed = 2.0, maxSpeed = 3, mode = mode,
        startTime = "$day 08:00:00", endTime = "$day 08:01:00",
    )

    @Test
    fun statisticsAndListFollowTheirArgumentOrders() = runBlocking {
        signIn()
        val api = TrainingRecordFetch()
        api.createTrainingRecord(record("2024-05-01", "free", 30))
        api.createTrainingRecord(record("2024-05-02", "free", 100))
        api.createTrainingRecord(record("2024-05-02", "timed", 50))

        @Suppress("UNCHECKED_CAST")
        val stats = TrainingRecordFetch("all", "2024-05-02", "free", null, 1)().data as TrainingStatisticsDto
        assertEquals(130, stats.totalJumpCount)
        assertEquals(2, stats.consecutiveDays)

        @Suppress("UNCHECKED_CAST")
        val list = TrainingRecordFetch("timed", "day", "2024-05-02", null, 0)().data as PaginatedList<TrainingRecordDto>
        assertEquals(listOf(50), list.list.map { it.jumpCount })
    }
}
