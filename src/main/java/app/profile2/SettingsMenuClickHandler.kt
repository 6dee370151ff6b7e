package app.profile2

// Routes a settings menu entry, identified by its title, to its action.
internal class SettingsMenuClickHandler(
    private val title: String,
    private val onInviteFriends: () -> Unit,
    private val onFeedback: () -> Unit,
    private val onOpenDocument: (Int) -> Unit,
    private val onCheckUpdate: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        // Titles must match the displayed strings exactly; an unlisted title does nothing.
        // Document ids are 1 for about, 2 for privacy and 3 for terms.
        when (title) {
            "意见与反馈" -> onFeedback()
            "关于" -> onOpenDocument(1)
            "服务条款" -> onOpenDocument(3)
            "检查更新" -> onCheckUpdate()
            "邀请好友" -> onInviteFriends()
            "隐私政策" -> onOpenDocument(2)
        }
    }
}
