/*
 * Streams an HTTP response body into a file in buffer-sized chunks, feeding each chunk to the
 * caller's digest and adding its length to a shared counter. The caller supplies the digest and
 * counter, so once invoke returns they hold the running hash and the byte total. Progress reports
 * always pass null as the total size.
 */
package app.remote

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import java.io.File
import java.security.MessageDigest
import kotlin.jvm.internal.Ref

class FileDownloadContinuation(
    private val targetFile: File,
    private val digest: java.security.MessageDigest,
    private val totalBytesRef: Ref.LongRef,
    private val onProgress: ((Long, Long?) -> Unit)?,
) {
    suspend operator fun invoke(response: HttpResponse) {
        val channel = response.bodyAsChannel()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        // outputStream() truncates any existing content, so the file holds only this response's
        // bytes.
        targetFile.outputStream().use { output ->
            while (!channel.isClosedForRead) {
                val bytesRead = channel.readAvailable(buffer, 0, buffer.size)
                if (bytesRead < 0) {
                    break
                }
                // An empty read writes nothing and skips the progress report, then polls the
                // channel again.
                if (bytesRead == 0) {
                    continue
                }
                output.write(buffer, 0, bytesRead)
                digest.update(buffer, 0, bytesRead)
                // With the default 8192-byte buffer, two full reads from zero leave the counter at
                // 16384.
                totalBytesRef.element += bytesRead.toLong()
                onProgress?.invoke(totalBytesRef.element, null)
            }
        }
    }
}
