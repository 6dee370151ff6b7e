package effects

/** A share button of the summary: kinds 2 to 5 share to WeChat, the gallery, QQ and Weibo. */
class ShareAction(@JvmField val kind: Int, private val onShare: Function1<Any?, Any?>) : () -> Unit {
    override fun invoke() {
        onShare(
            when (kind) {
                2 -> "wechat"
                3 -> "gallery"
                4 -> "qq"
                else -> "weibo"
            }
        )
    }
}
