/*
 * Checks that the background sync built by RopeResetCoroutine sends queued training records to the
 * backend and empties the local queue. The test signs in and writes one record straight into the
 * pending_training_records prefs, in the JSON list form PendingTrainingStore uses. It then runs
 * the sync inside runBlocking and reads both the queue and the server's record count.
 */
package app.galdelin

import android.content.Context
import androidx.core.content.edit
import app.prefs.PendingTrainingStore
import app.ui.training.TrainingComposables
import com.obbedex.jump.BackendTestBase
import data.remote.dto.CreateTrainingRecordRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import org.junit.Assert.assertEquals
import org.junit.Test

/** The queued-record sync from the main screen's background task: variant 1 sends the queued records. */
class RopeResetCoroutineTest : BackendTestBase() {

    @Test
    fun backgroundSyncSendsTheQueuedRecords() = runBlocking {
        val mobile = TrainingComposables.run { signIn().user.mobile }
        val queued = CreateTrainingRecordRequest(
            jumpCount = 50, duration = 30, calories = 6, averageSpeed = 100.0, maxSpeed = 120, mode = "free",
            startTime = "2024-05-02 08:00:00", endTime = "2024-05-02 08:00:30",
        )
        // The record is stored under items as a JSON list encoded with PendingTrainingStore.json,
        // the form that loadPending reads back below.
        app.getSharedPreferences("pending_training_records", Context.MODE_PRIVATE).edit {
            putString("items", PendingTrainingStore.json.encodeToString(
                ListSerializer(CreateTrainingRecordRequest.serializer()), listOf(queued)))
        }

        @Suppress("UNCHECKED_CAST")
        val sync = RopeResetCoroutine(2, null, 1) as suspend CoroutineScope.() -> Unit
        sync()

        assertEquals(emptyList<CreateTrainingRecordRequest>(), PendingTrainingStore.loadPending())
        // Exactly one record for this user: the queued record was sent once.
        assertEquals(1, backend.state.recordCount(mobile))
    }
}
