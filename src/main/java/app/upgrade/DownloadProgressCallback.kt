package app.upgrade

import app.article.StateReducer
import app.devices.MyDevicesViewModel
import app.download.Progress
import data.remote.dto.FirmwareCheckResult

/** Shows the download of [firmware] on the device screen as a percentage, once its size is known. */
class DownloadProgressCallback(
    private val firmware: FirmwareCheckResult,
    private val viewModel: MyDevicesViewModel,
) : Progress {
    override fun onProgress(downloaded: Long, total: Long) {
        // The server may not send a length; the file size from the check is the fallback.
        val size = if (total > 0) total else firmware.fileSize ?: 0L
        if (size > 0) viewModel.setState(StateReducer((downloaded * 100 / size).toInt().coerceIn(0, 100), 8))
    }
}
