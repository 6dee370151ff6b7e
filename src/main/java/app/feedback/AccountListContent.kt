/*
 * Fills the settings LazyColumn from top to bottom: one header item with the phone and WeChat
 * rows, one item per entry of items drawn by VersionItemContent, and one footer item with logout
 * and deletion. The list therefore always has items.size + 2 entries, so three titles give five.
 * Header and footer share the same uiState, viewModel and enabled, built through
 * AccountItemContent's mode 0 and its mode-1 constructor.
 */
package app.feedback

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

// ── 账号设置列表内容 ──────────────────────────────────────────────────────────

class AccountListContent(
    private val uiState: MutableState<SettingsUiState>,
    private val items: List<String>,
    private val onVersionClick: () -> Unit,
    private val onCheckClick: () -> Unit,
    private val onDetailClick: () -> Unit,
    private val onUpdateClick: (String) -> Unit,
    private val viewModel: AccountBindViewModel,
    private val enabled: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(
        p1: LazyListScope
    ) {
        val header = AccountItemContent(0, uiState, viewModel, enabled)
        p1.item(content = { header(this) })

        val versionItem = VersionItemContent(
            items,
            enabled,
            onVersionClick,
            onCheckClick,
            onUpdateClick,
            onDetailClick
        )
        p1.items(
            count = items.size,
            itemContent = { index -> versionItem(this, index) }
        )

        val footer = AccountItemContent(
            enabled,
            viewModel,
            uiState
        )
        p1.item(content = { footer(this) })
    }
}
