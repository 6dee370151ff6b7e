/*
 * Starts MainActivity under different stored sessions. A valid session is restored into the
 * TrainingComposables fields and its queued training records are posted to the backend. An absent
 * session, or one whose stored user cannot be parsed, leaves the user signed out. In every case
 * the content is a ComposeView.
 */
package com.obbedex.jump

import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.edit
import app.ui.training.TrainingComposables
import data.remote.dto.CreateTrainingRecordRequest
import kotlinx.serialization.builtins.ListSerializer
import app.prefs.PendingTrainingStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** MainActivity restores the stored session, starts the pending-record sync and sets its content. */
class MainActivityTest : BackendTestBase() {

    /**
     * setup() takes the activity from create through resume to visible.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun contentOf(activity: MainActivity) =
        activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    @Test
    fun aStoredSessionIsRestoredAndItsQueuedRecordsAreSent() {
        val login = signIn()
        // signIn set these fields; clearing them makes the activity's restore from the stored
        // session observable.
        TrainingComposables.userNickname = null
        TrainingComposables.userPhone = null
        TrainingComposables.userProfile = null
        val record = CreateTrainingRecordRequest(
            jumpCount = 100, duration = 60, calories = 10, averageSpeed = 1.6, maxSpeed = 3, mode = "free",
            startTime = "2024-05-01 08:00:00", endTime = "2024-05-01 08:01:00",
        )
        app.getSharedPreferences("pending_training_records", Context.MODE_PRIVATE).edit {
            putString("items", PendingTrainingStore.json.encodeToString(ListSerializer(CreateTrainingRecordRequest.serializer()), listOf(record)))
        }

        val activity = start()

        assertEquals(login.effectiveToken, TrainingComposables.userNickname)
        assertEquals(login.refreshToken, TrainingComposables.userPhone)
        assertEquals(login.user, TrainingComposables.userProfile)
        assertTrue(contentOf(activity) is ComposeView)
        // The sync runs on the IO dispatcher: the queue empties once the backend has the record.
        val deadline = System.currentTimeMillis() + 10_000
        while (PendingTrainingStore.loadPending().isNotEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(emptyList<CreateTrainingRecordRequest>(), PendingTrainingStore.loadPending())
        // The account is new, so the one queued record is its only record.
        assertEquals(1, backend.state.recordCount(login.user.mobile))
    }

    @Test
    fun anAbsentOrUnreadableSessionLeavesTheUserSignedOutAndTheAppStarts() {
        val absent = start()
        assertNull(TrainingComposables.userNickname)
        assertTrue(contentOf(absent) is ComposeView)

        // A token paired with user JSON that cannot be parsed must not sign anyone in or stop the
        // start.
        app.sessionManager.prefs.edit {
            putString("user_token", "token-1")
            putString("user_object", "{not a user")
        }
        val unreadable = start()
        assertNull(TrainingComposables.userNickname)
        assertNull(TrainingComposables.userProfile)
        assertTrue(contentOf(unreadable) is ComposeView)
    }
}
