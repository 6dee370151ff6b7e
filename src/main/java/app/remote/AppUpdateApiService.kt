/*
 * Checks with the backend for an app update and downloads the install package, as two separate
 * calls that keep no state between them. checkAppUpdate sends the app code, platform, channel and
 * current version as query parameters and decodes the reply. downloadApk resolves a full or
 * base-relative URL and streams the body into a file, hashing every byte as it goes. After the
 * stream closes, it compares the hash with an optional expected value. Both calls use the shared
 * client from HttpClientHolder.
 */
package app.remote

import android.util.Log
import data.remote.dto.ApiResponse
import data.remote.dto.AppCheckResult
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareGet
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsChannel
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest

/** 调用 backend API，检查应用更新并下载安装包 */
object AppUpdateApiService {

    private const val TAG = "AppUpdateApiService"

    /**
     * Taken from HttpClientHolder when this object first initializes, so every call here goes
     * through that one client.
     */
    private val httpClient = HttpClientHolder.client

    /**
     * 检查版本更新。
     */
    suspend fun checkAppUpdate(
        currentVersion: String,
        appCode: String,
        platform: String,
        channel: String
    ): ApiResponse<AppCheckResult> {
        Log.d(TAG, "checkAppUpdate app_code=$appCode platform=$platform channel=$channel current_version=$currentVersion")
        val response = httpClient.get {
            url("client/v1/app/check")
            parameter("app_code", appCode)
            parameter("platform", platform)
            parameter("channel", channel)
            parameter("current_version", currentVersion)
        }
        // body() decodes the reply using the declared return type, ApiResponse<AppCheckResult>.
        return response.body()
    }

    /**
     * 下载 APK 到 destFile。fileUrl 可为完整 URL 或相对路径（相对时用 HttpClientHolder.BASE_URL 补全）。
     * progressCallback 每写入一块回调 (downloadedBytes, totalBytes)；totalBytes 可能为 null。
     * 若提供 expectedSha256，下载完成后校验，不匹配则删除文件并抛异常。
     * @return 下载完成的 destFile
     * @throws Exception 网络或 IO 错误
     * @throws IllegalStateException SHA256 校验失败
     */
    suspend fun downloadApk(
        fileUrl: String,
        destFile: File,
        expectedSha256: String? = null,
        totalBytesHint: Long? = null,
        progressCallback: ((Long, Long?) -> Unit)? = null
    ): File {
        // Absolute http or https URLs pass through unchanged; otherwise exactly one slash joins
        // base and path, e.g. "files/a.apk" and "/files/a.apk" both become the base without its
        // trailing slash plus "/files/a.apk".
        val url = when {
            fileUrl.startsWith("http://") || fileUrl.startsWith("https://") -> fileUrl
            else -> HttpClientHolder.BASE_URL.trimEnd('/') +
                if (fileUrl.startsWith("/")) fileUrl else "/$fileUrl"
        }
        Log.d(TAG, "downloadApk url=$url dest=${destFile.absolutePath}")

        // Creates missing parent folders and removes any earlier file, so the download starts from
        // an empty file.
        destFile.parentFile?.mkdirs()
        if (destFile.exists()) destFile.delete()

        val digest = MessageDigest.getInstance("SHA-256")
        var totalRead = 0L
        // Only a positive hint is reported as the total; null, zero or negative becomes null, and
        // the response's own length is not consulted.
        val totalHint = totalBytesHint?.takeIf { it > 0 }

        // execute keeps the response open only inside this block, so the whole body is read and
        // written here, before the hash is checked.
        httpClient.prepareGet(url).execute { response ->
            val channel = response.bodyAsChannel()
            val buffer = ByteArray(8192)
            FileOutputStream(destFile).use { out ->
                var read: Int
                while (!channel.isClosedForRead) {
                    // readAvailable returns -1 once the channel is drained and closed, which ends
                    // the loop; 0 means nothing was ready yet, so the loop tries again without
                    // writing.
                    read = channel.readAvailable(buffer, 0, buffer.size)
                    if (read < 0) break
                    if (read == 0) continue
                    out.write(buffer, 0, read)
                    // The digest sees each chunk in the same order it is written, so the hash
                    // covers exactly the saved bytes.
                    digest.update(buffer, 0, read)
                    totalRead += read
                    // Fires once per written chunk; with the 8192-byte buffer, a 20000-byte file
                    // reports at least three times, the last with 20000.
                    progressCallback?.invoke(totalRead, totalHint)
                }
            }
        }

        // Each byte becomes two lowercase hex digits, with negative bytes shown unsigned, giving a
        // 64-character string.
        val readSha256 = digest.digest().joinToString("") { b -> "%02x".format(b) }
        if (!expectedSha256.isNullOrBlank()) {
            // Trimming and lowercasing let an uppercase or padded expected hash still match; a
            // null or blank one skips verification entirely.
            val expected = expectedSha256.trim().lowercase()
            if (readSha256 != expected) {
                destFile.delete()
                throw IllegalStateException("安装包 SHA256 校验失败：期望 $expected，实际 $readSha256")
            }
        }

        Log.d(TAG, "downloadApk done size=$totalRead sha256=$readSha256")
        return destFile
    }
}
