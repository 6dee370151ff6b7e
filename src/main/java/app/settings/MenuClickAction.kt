package app.settings

/**
 * A settings row's click ([kind] 1): 关于 [onVersionClick], 检查更新 [onCheckClick], 意见与反馈
 * [onDetailClick]; any other row gives [onUpdateClick] its title.
 */
class MenuClickAction(
    private val title: String,
    private val onVersionClick: () -> Unit,
    private val onCheckClick: () -> Unit,
    private val onUpdateClick: (String) -> Unit,
    private val onDetailClick: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = when (title) {
        "关于" -> onVersionClick()
        "检查更新" -> onCheckClick()
        "意见与反馈" -> onDetailClick()
        else -> onUpdateClick(title)
    }
}
