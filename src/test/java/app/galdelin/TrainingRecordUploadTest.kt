package app.galdelin

import app.prefs.PendingTrainingStore
import app.ui.training.TrainingComposables
import com.obbedex.jump.BackendTestBase
import data.remote.dto.CreateTrainingRecordRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/**
 * The record upload through the reporter the session screens hand each finished session to: the upload with the
 * streak, the record the backend refuses with 40010 dropped with a message, another failure queued.
 */
class TrainingRecordUploadTest : BackendTestBase() {

    private val day = 24 * 60 * 60 * 1000L

    private fun session(count: Int, endTime: Long) =
        UpgradeStatus(count, 60, UpgradeStatus.caloriesOf(count, 60), count.toDouble(), count, 0, count, listOf(count), "free", null, null,
            endTime - 60_000, endTime)

    private fun report(record: UpgradeStatus): Int? = runBlocking {
        val reporter = ModeTimer(this)
        reporter.onResult(record)
        reporter.rank
    }.value

    @Test
    fun theRecordIsSavedAndTheStreakCountingItsDayIsReported() {
        val mobile = signIn().user.mobile
        val now = System.currentTimeMillis()
        report(session(40, now - 2 * day))
        report(session(40, now - day))

        assertEquals(3, report(session(40, now)))
        assertEquals(3, backend.state.recordCount(mobile))
        assertEquals(emptyList<CreateTrainingRecordRequest>(), PendingTrainingStore.loadPending())
    }

    @Test
    fun aRecordRefusedWith40010IsDroppedWithAMessageAndAnotherFailureIsQueued() {
        val mobile = signIn().user.mobile
        val record = session(50, System.currentTimeMillis())
        report(record)
        // The same session again: the backend refuses it as already recorded.
        assertEquals(null, report(record))
        assertEquals("训练记录保存失败", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<CreateTrainingRecordRequest>(), PendingTrainingStore.loadPending())

        // The session has expired and its refresh token is no longer accepted.
        TrainingComposables.userPhone = "rt_revoked"
        backend.state.expireAccessTokens()
        assertEquals(null, report(session(60, System.currentTimeMillis() + 1000)))
        assertEquals(listOf(60), PendingTrainingStore.loadPending().map { it.jumpCount })
        assertEquals(1, backend.state.recordCount(mobile))
    }
}
