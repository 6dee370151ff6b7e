/*
 * Renders one of three blocks of a lazy list, picked by mode: 0 gives the phone and WeChat rows, 1
 * gives the logout button and delete-account row, and any other value gives the create-contest
 * button. uiState and target are typed Any and are cast in each branch to the types that mode
 * expects, so the mode must match what was passed in. The secondary constructor fixes mode 1 for
 * the settings footer. Account rows send UpdateFormAction events to AccountBindViewModel and read
 * SettingsUiState through a MutableState.
 */
package app.feedback

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.ForwardingAction
import app.contest.ContestUiState
import app.theme.AppPalette
import app.debug.AppUtils
import no.nordicsemi.android.ble.e_2

class AccountItemContent(
    private val mode: Int,
    private val uiState: Any,
    private val target: Any,
    private val enabled: Boolean,
) {
    /**
     * Builds the footer: mode 1, with the MutableState as uiState and the view model as target.
     */
    constructor(enabled: Boolean, viewModel: AccountBindViewModel, uiState: MutableState<SettingsUiState>) : this(1, uiState, viewModel, enabled)

    object AppTextHelper {
        // Masks a phone number for display. A trimmed value of 7 or more characters keeps its
        // first 3 and last 4 characters, so 13812345678 becomes 138****5678, while a 7-character
        // value is shown in full. Shorter non-blank values pass through unmasked, and a blank one
        // becomes 未绑定.
        fun mobileLabel(mobile: String): String {
            var label = mobile.trim()
            if (label.length < 7) {
                if (label.isBlank()) {
                    label = "未绑定"
                }
            } else {
                label = label.take(3) + "****" + label.takeLast(4)
            }
            return label
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {

        // Each branch ends in return, so one call draws exactly one block.
        if (this.mode == 0) {
            val viewModel = this.target as AccountBindViewModel
            val state = this.uiState as MutableState<SettingsUiState>
            val mobileLabel = AppTextHelper.mobileLabel(state.value.phone)
            AppUtils.MenuItem(
                "手机号",
                mobileLabel,
                false,
                false,
                {}
            )
            val color = AppPalette.dividerColor
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                thickness = 1.dp,
                color = color
            )
            // A running bind or unbind takes priority over the bound label, so an unbind in flight
            // shows 处理中… rather than 已绑定.
            val wechatContent = when {
                state.value.isWechatBusy -> "处理中…"
                state.value.wechatBound  -> "已绑定"
                else                     -> "去绑定"
            }
            AppUtils.MenuItem(
                "微信",
                wechatContent,
                true,
                !this.enabled,
                {
                    // State is read when the row is tapped, not when it was composed. A bound
                    // account sends the unbind event, and any other account sends the bind event.
                    if (state.value.wechatBound) {
                        viewModel.onUiEvent(MaxChallengesChanged)
                    } else {
                        viewModel.onUiEvent(InvitationCodeChanged)
                    }
                }
            )
            HorizontalDivider(
                thickness = 1.dp,
                color = color
            )
            Spacer(Modifier.height(8.dp))
            return
        }

        if (this.mode != 1) {
            val onEvent = this.target as Function1<*, *>
            val contestState = this.uiState as ContestUiState
            Spacer(Modifier.height(24.dp))
            // Here enabled is used as given, unlike in the account branches, and the button is
            // also off while the contest is loading.
            val canCreate = this.enabled && !contestState.isLoading
            e_2.d(
                "创建竞赛",
                ForwardingAction(18, onEvent),
                Modifier.fillMaxWidth(),
                canCreate,
                contestState.isLoading,
                fontSize = 16.sp
            )
            Spacer(Modifier.height(16.dp))
            return
        }

        val viewModel = this.target as AccountBindViewModel
        val state = this.uiState as MutableState<SettingsUiState>
        Spacer(Modifier.height(24.dp))
        val color = AppPalette.dividerColor
        HorizontalDivider(
            thickness = 1.dp,
            color = color
        )
        // The account branches invert enabled. AccountScreenContent passes !bottomClickable, so
        // this restores bottomClickable, and both the logout button and the delete row follow it.
        val buttonEnabled = !this.enabled
        val hintColor = AppPalette.secondaryText
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp)
        ) {
            Button(
                onClick = { viewModel.onUiEvent(ContestEvent) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                enabled = buttonEnabled,
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = hintColor.copy(alpha = 0.1f)),
                content = { Text("退出登录") }
            )
        }
        HorizontalDivider(
            thickness = 1.dp,
            color = color
        )
        // The whole row is the tap target. It sends SubmitClicked, which the view model ignores
        // while isDeleting is set.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = buttonEnabled, onClick = { viewModel.onUiEvent(SubmitClicked) })
                .padding(horizontal = 16.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val deleteColor = AppPalette.dangerColor
            Text(
                text = "删除账号",
                color = deleteColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
            // The spinner appears only while isDeleting is true.
            if (state.value.isDeleting) {
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    color = deleteColor,
                    strokeWidth = 2.dp
                )
            }
        }
        Text(
            text = "删除后账号与训练等个人数据将无法恢复，同一手机号可重新注册。",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = hintColor,
            fontSize = 12.sp
        )
    }
}
