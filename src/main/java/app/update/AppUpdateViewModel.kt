/*
 * Drives app-update checking, downloading and installing through a single MutableStateFlow of
 * AppUpdateUiState, which the UI observes read-only. onAction dispatches each UI action to a state
 * change, a settings or store intent, or a coroutine in viewModelScope. A download needs a
 * checkResult in state, and an install needs a recorded apkFilePath. The install-permission flag
 * links a blocked download or install to a later retry action. Silent checks run at most once per
 * instance and are throttled by a stored timestamp.
 */
package app.update

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.AppUpdatePrefs
import app.galdelin.AppUpdateCheckCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import no.nordicsemi.android.ble.e_2
import java.io.File

class AppUpdateViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Set on the first snapshot action whether or not the check then runs, so later snapshots in
     * this instance never re-test the interval.
     */
    private var silentCheckDone = false

    val preferences = AppUpdatePrefs(application)
    val uiState = MutableStateFlow(
        AppUpdateUiState(
            phase = UpdateState.Idle,
            checkResult = null,
            downloadedBytes = 0L,
            totalBytes = null,
            error = null,
            showDialog = false,
            isManualCheck = false,
            apkFilePath = null,
            needInstallPermission = false
        )
    )
    /**
     * Read-only view for observers; every write goes through uiState.
     */
    val uiStateFlow = uiState.asStateFlow()

    fun onAction(action: AppUpdateAction) {
        when (action) {
            is ResetContinuation -> checkForUpdate(isManual = true)
            is CollectStatesSnapshot -> {
                if (!silentCheckDone) {
                    silentCheckDone = true
                    // When no timestamp is stored it defaults to 0, so the difference is huge and
                    // the check runs. If it was stored 10 hours ago, 36,000,000 ms is below the
                    // interval and the check is skipped.
                    val lastSilent = preferences.prefs.getLong(PREF_LAST_SILENT_CHECK_AT, 0L)
                    if (System.currentTimeMillis() - lastSilent >= SILENT_CHECK_INTERVAL_MS) {
                        checkForUpdate(isManual = false)
                    } else {
                        Log.d(TAG, "silentCheck skipped by interval")
                    }
                }
            }
            is ContentSlot -> {
                // 强制更新且当前不是「已是最新版」或出错状态时，不允许关闭弹窗
                val state = uiState.value
                // A null checkResult makes this false, so the dialog can always be closed before a
                // result arrives.
                val isForceNeedUpdate = state.checkResult?.forceUpdate == 1 &&
                    state.phase != UpdateState.UpToDate && state.phase != UpdateState.Error
                if (!isForceNeedUpdate) {
                    // The reset keeps checkResult and the byte counts but clears the phase, error,
                    // path and permission flag.
                    uiState.value = state.copy(
                        phase = UpdateState.Idle,
                        error = null,
                        showDialog = false,
                        apkFilePath = null,
                        needInstallPermission = false
                    )
                }
            }
            is Composer -> startDownload()
            is ResetContinuation2 -> {
                // Does nothing when no APK path has been recorded.
                val filePath = uiState.value.apkFilePath
                if (filePath != null) {
                    installApk(File(filePath))
                }
            }
            is OpenInstallPermissionSettings -> {
                // 跳转系统设置开启「允许安装未知应用」
                val context = getApplication<Application>()
                // The URI targets this app's own entry, and NEW_TASK is required because the
                // activity starts from the application context.
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).apply {
                    data = Uri.parse("package:${context.packageName}")
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
            is ResetContinuation3 -> {
                // 权限已开启，重试安装
                val state = uiState.value
                // Acts only after an install or download was blocked for permission, and changes
                // nothing if the permission is still missing. A missing or absent file leads to a
                // fresh download instead.
                if (state.needInstallPermission) {
                    val ctx = getApplication<Application>()
                    if (ctx.packageManager.canRequestPackageInstalls()) {
                        val filePath = state.apkFilePath
                        val file = filePath?.let { File(it) }?.takeIf { it.exists() }
                        if (file != null) {
                            uiState.value = uiState.value.copy(needInstallPermission = false)
                            installApk(file)
                        } else {
                            uiState.value = uiState.value.copy(needInstallPermission = false)
                            startDownload()
                        }
                    }
                }
            }
        }
    }

    /** @param isManual 是否由手动点击触发 */
    fun checkForUpdate(isManual: Boolean) {
        val state = uiState.value
        // A check or download in progress blocks a new check. Otherwise the whole state is
        // replaced, dropping any earlier result, path and error, and the dialog shows at the start
        // only for a manual check.
        if (state.phase == UpdateState.Checking || state.phase == UpdateState.Downloading) return
        uiState.value = AppUpdateUiState(
            phase = UpdateState.Checking,
            checkResult = null,
            downloadedBytes = 0L,
            totalBytes = null,
            error = null,
            showDialog = isManual,
            isManualCheck = isManual,
            apkFilePath = null,
            needInstallPermission = false
        )
        // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch { AppUpdateCheckCoroutine(isManual) }
    }

    private fun startDownload() {
        val result = uiState.value.checkResult ?: return
        // Null and whitespace-only URLs both become empty. A direct file URL takes priority, so
        // fileUrl "  " with a store URL set opens the store.
        val fileUrl = result.fileUrl?.trim().orEmpty()
        val storeUrl = result.storeUrl?.trim().orEmpty()
        when {
            fileUrl.isNotEmpty() -> {
                // Permission is checked before any bytes are fetched; the flag set here is what
                // the retry action tests.
                if (!getApplication<Application>().packageManager.canRequestPackageInstalls()) {
                    uiState.value = uiState.value.copy(phase = UpdateState.NeedUpdate, showDialog = true, needInstallPermission = true)
                    return
                }
                // A size that is null, zero or negative leaves totalBytes null, meaning an unknown
                // total.
                val total = result.fileSize?.takeIf { it > 0L }
                uiState.value = uiState.value.copy(
                    phase = UpdateState.Downloading,
                    downloadedBytes = 0L,
                    totalBytes = total,
                    error = null,
                    showDialog = true,
                    needInstallPermission = false
                )
                viewModelScope.launch { AppUpdateDownloadCoroutine(fileUrl, result) }
            }
            storeUrl.isNotEmpty() -> {
                val context = getApplication<Application>()
                // Only opens the store link and leaves the state unchanged.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
            else -> {
                uiState.value = uiState.value.copy(phase = UpdateState.Error, error = "未配置下载地址", showDialog = true)
            }
        }
    }

    /**
     * Checks run in this order: the file exists, then the install permission, then the launch.
     * When permission is missing, the absolute path is recorded so the retry action can reuse the
     * same file.
     */
    private fun installApk(file: File) {
        val ctx = getApplication<Application>()
        if (!file.exists()) {
            uiState.value = uiState.value.copy(
                phase = UpdateState.Error,
                error = "安装包不存在，请重新下载",
                showDialog = true
            )
            return
        }
        if (!ctx.packageManager.canRequestPackageInstalls()) {
            uiState.value = uiState.value.copy(
                phase = UpdateState.NeedUpdate,
                showDialog = true,
                apkFilePath = file.absolutePath,
                needInstallPermission = true
            )
            return
        }
        // On success only the permission flag is cleared and the phase is left as it was. Any
        // exception is logged and becomes an Error state, using its message or a fixed fallback
        // text.
        try {
            e_2.Z(ctx, file)
            uiState.value = uiState.value.copy(needInstallPermission = false)
        } catch (e: Exception) {
            Log.e(TAG, "install failed", e)
            uiState.value = uiState.value.copy(
                phase = UpdateState.Error,
                error = e.message ?: "无法调起安装",
                showDialog = true
            )
        }
    }

    companion object {
        private const val TAG = "AppUpdateViewModel"
        /**
         * Public, and only read in this class.
         */
        const val PREF_LAST_SILENT_CHECK_AT = "last_silent_check_at"
        /**
         * 24 hours in milliseconds.
         */
        private const val SILENT_CHECK_INTERVAL_MS = 86_400_000L
    }

}
