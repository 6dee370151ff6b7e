/*
 * Copies an input channel into the write side of the given scope chunk by chunk and reports the
 * running byte total after each chunk. It then passes the input's closing cause on and hands the
 * buffer to b_2.a.v in a finally block, even when a read, write or callback throws.
 */
package app.stream

import io.ktor.utils.io.a0_2
import io.ktor.utils.io.i0_2
import io.ktor.utils.io.n0_2
import v7.b_2

/**
 * 将输入通道内容读写复制到输出字节通道
 *
 */
class ChannelCopier(
    private val totalLength: Long?,
    private val input: i0_2,
    private val progressCallback: suspend (Long, Long) -> Unit,
    private val scope: n0_2,
) {
    /**
     * 执行复制，通过字节缓冲池获取缓冲区，复制完成后归还
     *
     */
    suspend fun copy() {
        val buffer = b_2.a.n()
        try {
            var totalCopied = 0L
            // An unknown length is reported as -1, so an empty input of unknown size gets exactly
            // one callback of (0, -1).
            val contentLength = this.totalLength ?: -1L
            while (!(this.input as a0_2).q()) {
                val count = (this.input as a0_2).z(buffer, 0, buffer.size)
                this.scope.f.f0(buffer, count)
                totalCopied += count
                this.progressCallback(totalCopied, contentLength)
            }
            val copyException = (this.input as a0_2).p()
            this.scope.f.a(copyException)
            // 未复制任何字节时循环内不会回调进度
            // 在此补充一次进度调用
            if (copyException == null && totalCopied == 0L) {
                this.progressCallback(totalCopied, contentLength)
            }
        } finally {
            b_2.a.v(buffer)
        }
    }
}
