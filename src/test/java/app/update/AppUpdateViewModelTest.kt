/*
 * Drives AppUpdateViewModel through actions against the shared local backend and reads its
 * uiStateFlow. It covers silent and manual checks, the 24-hour throttle kept in AppUpdatePrefs,
 * dismissing optional and forced updates, the root dialog, and a download verified by SHA-256
 * before an install intent starts. Each ViewModel lives in its own ViewModelStore, cleared after
 * the test. Each action is followed by polling the main looper until the phase leaves checking or
 * downloading. Changing the installed version name changes the check's outcome.
 */
package app.update

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import app.prefs.AppUpdatePrefs
import com.obbedex.jump.BackendTestBase
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.theme.AppTheme
import com.obbedex.jump.clickOn
import com.obbedex.jump.composeFramesFollowTheClock
import com.obbedex.jump.idleFrames
import com.obbedex.jump.screenText
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.Shadows.shadowOf

/**
 * The app update check and download through AppUpdateViewModel against the backend stand-in, and the
 * dialog the app's root shows for it.
 */
class AppUpdateViewModelTest : BackendTestBase() {

    private val stores = mutableListOf<ViewModelStore>()

    @Before
    fun noEarlierCheck() {
        // A stamp left by an earlier test would suppress the silent check for 24 hours.
        AppUpdatePrefs(app).prefs.edit().clear().commit()
    }

    @After
    fun clear() = stores.forEach { it.clear() }

    private fun newViewModel(): AppUpdateViewModel {
        val store = ViewModelStore().also { stores += it }
        return ViewModelProvider(store, ViewModelProvider.AndroidViewModelFactory(app))[AppUpdateViewModel::class.java]
    }

    /**
     * Sets the version name the app reports as installed; the check outcomes below change with it.
     */
    private fun installedVersion(version: String) {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = version
    }

    /**
     * Counts the check requests the backend has received; because the backend is shared, tests
     * compare against a count taken first.
     */
    private fun checks() = backend.requests.count { it == "GET /client/v1/app/check" }

    /**
     * Polls [done], advancing the main looper 50 ms per round so posted work runs, and fails after
     * 20 s.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(2)
        }
    }

    /**
     * Returns once the phase is neither Checking nor Downloading, so an action that never enters
     * those phases returns at once.
     */
    private fun AppUpdateViewModel.act(action: AppUpdateAction) {
        onAction(action)
        waitUntil { uiStateFlow.value.phase != UpdateState.Checking && uiStateFlow.value.phase != UpdateState.Downloading }
    }

    @Test
    fun theSilentCheckRunsOncePerViewModelAndAtMostOnceIn24Hours() {
        val first = newViewModel()
        val before = checks()
        first.act(CheckUpdateAction)
        assertEquals(before + 1, checks())
        assertEquals(UpdateState.NeedUpdate, first.uiStateFlow.value.phase)
        assertEquals("1.3.0", first.uiStateFlow.value.checkResult!!.version)
        assertTrue(first.uiStateFlow.value.showDialog)
        val checkedAt = AppUpdatePrefs(app).prefs.getLong(AppUpdateViewModel.PREF_LAST_SILENT_CHECK_AT, 0L)
        assertTrue(System.currentTimeMillis() - checkedAt < 60_000)

        // A repeat on the same ViewModel and a check from a new ViewModel both send no request,
        // and the new ViewModel stays Idle.
        first.act(CheckUpdateAction)
        val second = newViewModel()
        second.act(CheckUpdateAction)
        assertEquals(before + 1, checks())
        assertEquals(UpdateState.Idle, second.uiStateFlow.value.phase)

        // Moving the stamp back 86,400,000 ms (24 hours) makes the next new ViewModel check again.
        AppUpdatePrefs(app).prefs.edit().putLong(AppUpdateViewModel.PREF_LAST_SILENT_CHECK_AT, checkedAt - 86_400_000L).commit()
        newViewModel().act(CheckUpdateAction)
        assertEquals(before + 2, checks())
    }

    @Test
    fun aManualCheckShowsEveryOutcomeAndOnlyAForcedUpdateCannotBeDismissed() {
        val vm = newViewModel()
        installedVersion("1.3.0")
        // RetryAction shows a dialog even when the installed 1.3.0 is already up to date.
        vm.act(RetryAction)
        assertEquals(UpdateState.UpToDate, vm.uiStateFlow.value.phase)
        assertTrue(vm.uiStateFlow.value.showDialog)

        installedVersion("0.9.0")
        vm.act(RetryAction)
        // At 0.9.0 the update is forced (forceUpdate 1) and DismissAction leaves the dialog up; at
        // 1.0 it is optional and the dialog closes.
        assertEquals(1, vm.uiStateFlow.value.checkResult!!.forceUpdate)
        vm.act(DismissAction)
        assertTrue(vm.uiStateFlow.value.showDialog)

        installedVersion("1.0")
        vm.act(RetryAction)
        assertEquals(0, vm.uiStateFlow.value.checkResult!!.forceUpdate)
        vm.act(DismissAction)
        assertFalse(vm.uiStateFlow.value.showDialog)
    }

    @Test
    fun theAppsStartChecksSilentlyForAnUpdate() {
        composeFramesFollowTheClock()
        // The app reads Robolectric's clock, which starts near zero: set it to the time of day, as a device's is.
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val before = checks()
        val started = Robolectric.buildActivity(com.obbedex.jump.MainActivity::class.java).create()
        val rootViewModel = ViewModelProvider(started.get())[AppUpdateViewModel::class.java]
        // Cleared through the ViewModel's own preferences between create() and start(), so no
        // stored stamp can suppress the check made on start.
        rootViewModel.preferences.prefs.edit().clear().commit()
        started.start().resume().visible()
        waitUntil { rootViewModel.uiStateFlow.value.phase == UpdateState.NeedUpdate }
        assertEquals(before + 1, checks())
        // The check sends the version the app shows (设置 检查更新 v1.1.2).
        assertTrue(ShadowLog.getLogsForTag("AppUpdateApiService").any { "current_version=1.1.2" in it.msg })
        assertTrue(rootViewModel.uiStateFlow.value.showDialog)
        started.pause().stop().destroy()
    }

    @Test
    fun theRootDialogOffersTheUpdateAndOnlyAnOptionalOneCanBeClosed() {
        composeFramesFollowTheClock()
        val vm = newViewModel()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { AppTheme { AppUpdateDialog(vm) } }
        vm.act(RetryAction)
        idleFrames()
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // With the default installed version the update is optional, so both buttons show and the
        // later button closes the dialog.
        assertTrue(screenText(dialog).toString(), "立即更新" in screenText(dialog) && "稍后" in screenText(dialog))
        clickOn(dialog, "稍后")
        idleFrames()
        assertFalse(vm.uiStateFlow.value.showDialog)

        installedVersion("0.9.0")
        vm.act(RetryAction)
        idleFrames()
        val forced = screenText(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(forced.toString(), "立即更新" in forced && "稍后" !in forced)
    }

    @Test
    fun theDownloadShowsProgressChecksItsSha256AndThenOpensTheInstaller() {
        val vm = newViewModel()
        vm.act(RetryAction)
        val result = vm.uiStateFlow.value.checkResult!!

        // Without the "install unknown apps" permission the dialog sends the user to that setting.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(false)
        // With installs from unknown sources refused, Composer sets needInstallPermission, and
        // OpenInstallPermissionSettings opens the matching system setting.
        vm.act(Composer)
        assertTrue(vm.uiStateFlow.value.needInstallPermission)
        vm.act(OpenInstallPermissionSettings)
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(app).nextStartedActivity.action)

        val downloaded = mutableListOf<Long>()
        // Records every downloadedBytes value the collector sees; a StateFlow can skip values, so
        // only one partial value is required below.
        vm.viewModelScope.launch { vm.uiStateFlow.collect { downloaded += it.downloadedBytes } }
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        vm.act(ResetContinuation3)
        waitUntil { vm.uiStateFlow.value.phase == UpdateState.ReadyToInstall }

        val file = File(vm.uiStateFlow.value.apkFilePath!!)
        assertEquals(File(app.cacheDir, "apk/update_1.3.0.apk"), file)
        val sha = MessageDigest.getInstance("SHA-256").digest(file.readBytes()).joinToString("") { "%02x".format(it) }
        assertEquals(result.sha256, sha)
        // Progress was reported partway (between 1 and fileSize - 1 bytes) and ends at exactly
        // fileSize.
        assertTrue(downloaded.any { it in 1 until result.fileSize!! })
        assertEquals(result.fileSize, vm.uiStateFlow.value.downloadedBytes)

        vm.act(ResetContinuation2)
        val installer = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, installer.action)
        assertEquals("application/vnd.android.package-archive", installer.type)
        // The installer receives a content URI from the app's file provider for the same cached
        // file, with read permission granted.
        assertEquals("content://com.obbedex.jump.fileprovider/apk/update_1.3.0.apk", installer.data.toString())
        assertTrue(installer.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun aPackageWhoseSha256DiffersIsDeletedAndNotInstalled() {
        val vm = newViewModel()
        vm.act(RetryAction)
        // Writes a different expected digest straight into the mutable state before the download.
        vm.uiState.value = vm.uiState.value.copy(checkResult = vm.uiState.value.checkResult!!.copy(sha256 = "0".repeat(64)))
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)

        vm.act(Composer)
        waitUntil { vm.uiStateFlow.value.phase == UpdateState.Error }

        // A mismatch ends in Error, clears the file path, deletes the cached package and starts no
        // activity.
        assertTrue(vm.uiStateFlow.value.error!!.startsWith("安装包 SHA256 校验失败"))
        assertNull(vm.uiStateFlow.value.apkFilePath)
        assertFalse(File(app.cacheDir, "apk/update_1.3.0.apk").exists())
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
