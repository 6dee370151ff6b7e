/*
 * A fun interface, so a plain lambda can be passed wherever a progress callback is needed.
 */
package app.download

/** 下载进度回调：已下载字节数与总字节数（未知时为 -1） */
fun interface Progress {
    fun onProgress(downloaded: Long, total: Long)
}
