/*
 * Lays out the account settings screen as a full-size LazyColumn whose content comes from
 * AccountListContent, with the page background drawn beneath the scaffold padding.
 */
package app.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.theme.AppPalette

/**
 * The secondary constructor adapts the screen's callbacks. The first row callback sends
 * onCheckClick("关于"), the second sends onCheckClick("检查更新"), and detail clicks go to
 * onFeedbackClick. Titled clicks open the privacy policy or the terms through openDocument(true or
 * false), and any other title goes to onCheckClick. The state snapshot is wrapped in a new
 * MutableState, and enabled holds !bottomClickable, which the row composables invert back.
 */
class AccountScreenContent(
    private val uiState: MutableState<SettingsUiState>,
    private val items: List<String>,
    private val onVersionClick: () -> Unit,
    private val onCheckClick: () -> Unit,
    private val onDetailClick: () -> Unit,
    private val onUpdateClick: (String) -> Unit,
    private val viewModel: AccountBindViewModel,
    private val enabled: Boolean,
) {

    /**
     * The settings screen's form: [uiState] as it is now, its rows [options]; the page's rows are
     * clickable once the account has a phone number or WeChat ([bottomClickable]).
     */
    constructor(
        uiState: SettingsUiState,
        bottomClickable: Boolean,
        viewModel: AccountBindViewModel,
        onBindClick: () -> Unit,
        onUnbindClick: () -> Unit,
        onCheckClick: (String) -> Unit,
        onFeedbackClick: () -> Unit,
        options: List<String>,
    ) : this(
        mutableStateOf(uiState),
        options,
        { onCheckClick("关于") },
        { onCheckClick("检查更新") },
        onFeedbackClick,
        { title ->
            when (title) {
                "隐私政策" -> viewModel.openDocument(true)
                "服务条款" -> viewModel.openDocument(false)
                else -> onCheckClick(title)
            }
        },
        viewModel,
        !bottomClickable,
    )

    @Composable
    operator fun invoke(
        paddingValues: PaddingValues
    ) {
        // background comes before padding, so the colour also fills the padded area.
        val modifier = Modifier
            .fillMaxSize()
            .background(AppPalette.pageBackground, RectangleShape)
            .padding(paddingValues)

        // A new AccountListContent is built from the current fields on each composition.
        LazyColumn(
            modifier = modifier,
            content = AccountListContent(
                uiState,
                items,
                onVersionClick,
                onCheckClick,
                onDetailClick,
                onUpdateClick,
                viewModel,
                enabled
            )
        )
    }
}
