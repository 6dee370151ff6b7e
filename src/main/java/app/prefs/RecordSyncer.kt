/*
 * Uploads locally stored pending training records one at a time and stops the pass at the first
 * record that should be retried later. syncPending checks that the user fields are set, reads the
 * pending list under PendingTrainingStore.lock, then hands each record to uploadRecord. The
 * Boolean that uploadRecord returns tells the loop whether to go on. A record leaves the store on
 * code 0 or 40010; any other code or exception keeps it for a later pass.
 */
package app.prefs

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import app.remote.TrainingRecordFetch
import app.remote.TokenRefresher
import app.ui.training.TrainingComposables
import data.remote.dto.CreateTrainingRecordRequest

object RecordSyncer {

    /**
     * 尝试补传本地待同步的训练记录
     */
    suspend fun syncPending() {
        // 未登录或未拉到用户资料，直接跳过
        if (
            TrainingComposables.userNickname == null ||
            TrainingComposables.userProfile == null
        ) return

        // Only the read holds the lock; the uploads below run outside it and walk the list
        // returned here.
        val pendingList = synchronized(PendingTrainingStore.lock) {
            PendingTrainingStore.loadPending()
        }

        for (record in pendingList) {
            val shouldContinue = uploadRecord(record)
            // The first retryable failure ends the pass, so the records after it wait for the next
            // call even if they would succeed.
            if (!shouldContinue) break
        }
    }

    /**
     * 单条记录上报逻辑
     */
    suspend fun uploadRecord(
        record: CreateTrainingRecordRequest
    ): Boolean {
        return try {
            val response = TokenRefresher.retryWithTokenRefresh {
                    TrainingRecordFetch()
                        .createTrainingRecord(record)
            }

            val code = response.code
            val msg = response.msg

            when (code) {
                0 -> {
                    // 正常成功
                    PendingTrainingStore.removePending(record)
                }

                // Code 40010 removes the record just as success does, so the method still returns
                // true and the loop moves on.
                40010 -> {
                    // 不可重试错误：直接丢弃
                    Log.w(
                        "TrainingRecordSync",
                        "丢弃无法上报的记录: $msg"
                    )
                    PendingTrainingStore.removePending(record)
                }

                else -> {
                    // 其他错误：保留本地，稍后再传
                    Log.w(
                        "TrainingRecordSync",
                        "补传稍后重试: $msg"
                    )
                    return false
                }
            }

            true
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the generic Exception branch below does not swallow a
            // coroutine cancel.
            throw e
        } catch (e: Exception) {
            // Any other exception, including one from token refresh, is treated like a retryable error:
            // the record stays stored and the pass ends.
            Log.w(
                "TrainingRecordSync",
                "补传失败，保留本地记录",
                e
            )
            false
        }
    }
}
