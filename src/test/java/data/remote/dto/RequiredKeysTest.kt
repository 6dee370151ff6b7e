/*
 * Decodes one server answer per DTO with a single required key left out and expects each to throw
 * SerializationException.
 */
package data.remote.dto

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertThrows
import org.junit.Test

/** Server answers that lack a required key fail to decode instead of carrying placeholder values. */
class RequiredKeysTest {

    /**
     * Unknown keys and lenient syntax are tolerated, so only the missing key can make a decode
     * fail.
     */
    private val json = Json { ignoreUnknownKeys = true; isLenient = true }

    @Test
    fun eachAnswerLackingARequiredKeyFailsToDecode() {
        val decodes = listOf<() -> Any>(
            // no nickname
            { json.decodeFromString<UserInfo>("""{"id":1,"mobile":"13800000000","login_type":1,"avatar":"","gender":0,"status":1}""") },
            // no calories
            { json.decodeFromString<TrainingRecordDto>("""{"id":1,"jump_count":3,"duration":60,"mode":"free","start_time":"s","end_time":"e"}""") },
            // no training_count
            { json.decodeFromString<TrainingStatisticsDto>("""{"period":"day","date":"2026-12-01","total_jump_count":1,"total_duration":1,"total_calories":1}""") },
            // no is_active
            { json.decodeFromString<CompetitionCategory>("""{"id":1,"name":"速度","code":"speed","description":"","sort_order":1}""") },
            // no id
            { json.decodeFromString<AdItem>("""{"title":"ad","sort":1}""") },
        )
        // Each decode is checked on its own, so one answer that decodes fails the test even when
        // the others throw.
        decodes.forEach { assertThrows(SerializationException::class.java) { it() } }
    }
}
