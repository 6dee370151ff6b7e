/*
 * Holds five f1_2 fields built with the same argument, plus two channel helpers: one starts a job
 * that copies a readable channel through ChannelCopier, the other finds the real cause inside
 * wrapped cancellations.
 */
package app.stream

import a1.f1_2
import kotlin.coroutines.CoroutineContext
import io.ktor.utils.io.c0
import io.ktor.utils.io.d0
import io.ktor.utils.io.i0_2
import java.util.concurrent.CancellationException
import u8.v0_2

object ChannelUtils {
    val smallBufferPool: f1_2 = f1_2(0x1A);

    val mediumBufferPool: f1_2 = f1_2(0x1A);

    val largeBufferPool: f1_2 = f1_2(0x1A);

    val textBufferPool: f1_2 = f1_2(0x1A);

    val chunkBufferPool: f1_2 = f1_2(0x1A);

    /**
     * 将当前输入通道复制到可写通道中
     *
     * @param context 复制任务运行的上下文
     * @param totalLength 总字节数（若已知）
     * @param progressCallback 进度回调（已复制字节数，总字节数）
     * @return 返回写入通道
     */
    fun i0_2.attachWriter(
        context: CoroutineContext,
        totalLength: Long?,
        progressCallback: suspend (Long, Long) -> Unit,
    ): c0 {
        // The lambda's receiver becomes ChannelCopier's scope, and the channel this extension is
        // called on becomes its input.
        return d0.b0(
            v0_2.f,
            context,
            true
        ) {
            ChannelCopier(
                totalLength,
                this@attachWriter,
                progressCallback,
                this,
            ).copy()
        }.g
    }

    /**
     * 将取消传播的异常信息展开
     *
     * @param throwable 异常对象
     * @return 展开后的异常或原异常
     */
    fun unwrapCancellation(throwable: Throwable): Throwable {
        // Walks causes while they are CancellationExceptions: CancellationException(cause =
        // IOException) yields the IOException, while a null cause or a self-referencing cause
        // returns the original throwable.
        var error: Throwable = throwable
        var current = error
        while (current is CancellationException) {
            current = current.cause
            if (current == null || error == current) {
                return throwable
            }
            error = current
        }
        return error
    }
}
