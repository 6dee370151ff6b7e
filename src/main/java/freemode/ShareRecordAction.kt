package freemode

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState

/** Shares the finished record as text through the system share sheet; the argument is the channel's name. */
class ShareRecordAction(
    private val context: Context,
    private val nickname: String,
    private val finishedRecord: MutableState<Any?>,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(channel: Any?) {
        val record = finishedRecord.value as JumpRecord? ?: return
        val text = "$nickname 完成了一次自由跳：${record.count} 个，用时 ${record.durationSeconds} 秒，平均 ${record.averageBpm} 次/分钟"
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, "分享到").putExtra("channel", channel?.toString())
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
