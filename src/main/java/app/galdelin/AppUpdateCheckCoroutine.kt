package app.galdelin

import android.app.Application
import app.remote.AppUpdateApiService
import app.update.AppUpdateViewModel
import app.update.UpdateState
import io.ktor.util.t_2
import kotlinx.coroutines.CancellationException

/**
 * Asks the backend whether a newer Android build of this app exists and shows the answer. A silent
 * check ([isManual] false) opens the dialog only for an update and records when it ran; a manual
 * one shows every outcome.
 */
suspend fun AppUpdateViewModel.AppUpdateCheckCoroutine(isManual: Boolean) {
    val context = getApplication<Application>()
    val currentVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "0.0.0"
    try {
        val response = AppUpdateApiService.checkAppUpdate(currentVersion, context.packageName, "android", "official")
        if (!isManual) {
            preferences.prefs.edit().putLong(AppUpdateViewModel.PREF_LAST_SILENT_CHECK_AT, System.currentTimeMillis()).apply()
        }
        val result = response.data
        uiState.value = when {
            response.code != 0 || result == null ->
                uiState.value.copy(phase = UpdateState.Error, error = response.msg.ifBlank { "检查更新失败" }, showDialog = isManual)
            result.needUpdate -> uiState.value.copy(phase = UpdateState.NeedUpdate, checkResult = result, showDialog = true)
            else -> uiState.value.copy(phase = UpdateState.UpToDate, checkResult = result)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        uiState.value = uiState.value.copy(phase = UpdateState.Error, error = t_2.V(e), showDialog = isManual)
    }
}
