package app.update

import android.app.Application
import app.remote.AppUpdateApiService
import data.remote.dto.AppCheckResult
import io.ktor.util.t_2
import kotlinx.coroutines.CancellationException
import java.io.File

/**
 * Downloads the APK of [result] from [fileUrl] into the cache (apk/), checking its SHA-256, with
 * the bytes received shown as they arrive; then the package is ready to install.
 */
suspend fun AppUpdateViewModel.AppUpdateDownloadCoroutine(fileUrl: String, result: AppCheckResult) {
    val context = getApplication<Application>()
    val destFile = File(File(context.cacheDir, "apk"), "update_${result.version ?: "latest"}.apk")
    try {
        // ActionHandler 2 shows the bytes received; a null total keeps the size known from the check.
        @Suppress("UNCHECKED_CAST")
        val file = AppUpdateApiService.downloadApk(fileUrl, destFile, result.sha256, result.fileSize, ActionHandler(this) as (Long, Long?) -> Unit)
        uiState.value = uiState.value.copy(phase = UpdateState.ReadyToInstall, apkFilePath = file.absolutePath, showDialog = true)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        uiState.value = uiState.value.copy(phase = UpdateState.Error, error = t_2.V(e), showDialog = true)
    }
}
