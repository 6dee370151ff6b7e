/*
 * Wraps the firmware endpoints on the shared ApiClient client: a version check, a streamed
 * download checked by SHA-256, and a POST that toggles upgrade status for testing. The download
 * turns a relative path into a full URL against BASE_URL. It then streams the body to disk,
 * hashing each chunk and reporting progress as it goes. The digest is compared only after the
 * stream is fully written and closed.
 */
package app.remote

import android.util.Log
import app.download.Progress
import data.remote.dto.ApiResponse
import data.remote.dto.FirmwareCheckResult
import data.remote.dto.FirmwareToggleResult
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.prepareGet
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.contentLength
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.io.File
import java.security.MessageDigest

/**
 * 固件相关 API
 */
object FirmwareApiService {

    private val httpClient = ApiClient.client

    /** 固件检测：HTTP GET + Header 传参 */
    suspend fun checkFirmware(
        productCode: String,
        currentVersion: String
    ): ApiResponse<FirmwareCheckResult> {
        Log.d("FirmwareApiService", "checkFirmware product_code=$productCode current_version=$currentVersion")
        return httpClient.get {
            url("client/v1/firmware/check")
            // Product code and current version go in request headers, not in the query string.
            header("product_code", productCode)
            header("current_version", currentVersion)
        }.body()
    }

    /** 固件下载：HTTP GET，SHA256 校验 */
    suspend fun downloadFirmware(
        url: String,
        destFile: File,
        expectedSha256: String?,
        progress: Progress?
    ): File {
        // Absolute http/https URLs pass through unchanged. For any other path, the trailing
        // slashes on BASE_URL are trimmed and exactly one slash is put before the path, so
        // "fw/a.bin" and "/fw/a.bin" give the same URL.
        val fullUrl = when {
            url.startsWith("http://") || url.startsWith("https://") -> url
            else -> ApiClient.BASE_URL.trimEnd('/') + (if (url.startsWith("/")) url else "/$url")
        }
        Log.d("FirmwareApiService", "downloadFirmware url=$fullUrl dest=${destFile.absolutePath}")
        destFile.parentFile?.mkdirs()
        // Any existing file at the destination is removed before a new one is written.
        if (destFile.exists()) {
            destFile.delete()
        }
        val digest = MessageDigest.getInstance("SHA-256")
        var downloaded = 0L
        httpClient.prepareGet(fullUrl).execute { response ->
            val total = response.contentLength() ?: -1L
            response.bodyAsChannel().toInputStream().use { input ->
                destFile.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    // Each chunk is written and hashed in the same order, so the digest covers
                    // exactly the bytes on disk; downloaded counts them all.
                    while (true) {
                        val read = input.read(buffer)
                        if (read == -1) break
                        output.write(buffer, 0, read)
                        digest.update(buffer, 0, read)
                        downloaded += read
                        progress?.onProgress(downloaded, total)
                    }
                }
            }
        }
        // Lowercase hex with two characters per byte, giving 64 characters.
        val actualSha256 = digest.digest().joinToString("") { "%02x".format(it) }
        // A null or blank expected hash skips verification, and the file is returned unchecked.
        if (expectedSha256 != null && !expectedSha256.isBlank()) {
            // Trimming and lowercasing let uppercase or padded hex from the server still match.
            val expected = expectedSha256.trim().lowercase()
            if (actualSha256 != expected) {
                // A file that fails the check is deleted before the exception is thrown, so
                // callers never get it.
                destFile.delete()
                throw IllegalStateException("固件 SHA256 校验失败：期望 $expected，实际 $actualSha256")
            }
        }
        Log.d("FirmwareApiService", "downloadFirmware done size=$downloaded sha256=$actualSha256")
        return destFile
    }

    /** 固件升版状态测试：HTTP POST */
    suspend fun toggleFirmwareStatusTest(): ApiResponse<List<FirmwareToggleResult>> {
        Log.d("FirmwareApiService", "toggleFirmwareStatusTest")
        val response: ApiResponse<List<FirmwareToggleResult>> =
            httpClient.post("client/v1/firmware/toggle_status_test").body()
        return response
    }
}
