package app.prefs

import android.content.Context
import androidx.core.content.edit
import app.ui.training.TrainingComposables
import com.obbedex.jump.BackendTestBase
import data.remote.dto.CreateTrainingRecordRequest
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import org.junit.Assert.assertEquals
import org.junit.Test

/** Queued training records are sent one by one until a retryable error. */
class RecordSyncerTest : BackendTestBase() {

    /**
     * The end time is the start time with its minutes replaced by 59, so "08:00:00" ends at
     * "08:59:00".
     */
    private fun record(count: Int, start: String) = CreateTrainingRecordRequest(
        jumpCount = count, duration = 60, calories = 12, averageSpeed = 1.5, maxSpeed = 3, mode = "free",
        startTime = "2024-05-01 $start", endTime = "2024-05-01 ${start.replaceRange(3, 5, "59")}",
    )

    /** Queues records the way TrainingRecordReporter.cacheRecordLocally stores them. */
    private fun queue(vararg records: CreateTrainingRecordRequest) {
        val json = PendingTrainingStore.json.encodeToString(ListSerializer(CreateTrainingRecordRequest.serializer()), records.toList())
        // The preference file and key must be the ones PendingTrainingStore.loadPending reads, or
        // the syncer finds nothing.
        app.getSharedPreferences("pending_training_records", Context.MODE_PRIVATE).edit { putString("items", json) }
    }

    /**
     * Dropping the requests made before the marker counts only this run's sends.
     */
    private fun creates(from: Int) = backend.requests.drop(from).count { it == "POST /client/v1/training_record/create" }

    @Test
    fun eachQueuedRecordIsSentAndDroppedOnSuccessOrWhenRejectedWith40010() = runBlocking {
        val mobile = TrainingComposables.run { signIn().user.mobile }
        // A zero-count record, expected to be rejected: it is sent and dropped too, so three sends
        // leave two stored records.
        val invalid = record(0, "09:00:00")
        queue(record(120, "08:00:00"), invalid, record(80, "10:00:00"))
        val before = backend.requests.size

        RecordSyncer.syncPending()

        assertEquals(3, creates(before))
        assertEquals(emptyList<CreateTrainingRecordRequest>(), PendingTrainingStore.loadPending())
        assertEquals(2, backend.state.recordCount(mobile))
    }

    @Test
    fun theRunStopsAtTheFirstRetryableErrorAndKeepsTheQueue() = runBlocking {
        signIn()
        val queued = listOf(record(120, "08:00:00"), record(80, "10:00:00"))
        queue(*queued.toTypedArray())
        // The session has expired and its refresh token is no longer accepted: every call gets 401.
        TrainingComposables.userPhone = "rt_revoked"
        backend.state.expireAccessTokens()
        val before = backend.requests.size

        RecordSyncer.syncPending()

        // There is one send, then the run stops, and the queue keeps both records in their order.
        assertEquals(1, creates(before))
        assertEquals(queued, PendingTrainingStore.loadPending())
    }

    @Test
    fun nothingIsSentWhileSignedOut() = runBlocking {
        queue(record(120, "08:00:00"))
        val before = backend.requests.size

        RecordSyncer.syncPending()

        // Without signIn no create request goes out, and the record stays queued.
        assertEquals(0, creates(before))
        assertEquals(1, PendingTrainingStore.loadPending().size)
    }
}
