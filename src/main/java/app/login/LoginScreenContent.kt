/*
 * Lays out the login screen body: a full-size Box inside the scaffold padding holds a vertically
 * scrolling form column. Outside WeChat binding, it also holds a skip button at the top end. State
 * and callbacks are passed straight through to LoginForm; only onSkip is used here, by the skip
 * button.
 */
package app.login

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp
import app.theme.AppStyle
import app.theme.AppPalette

@Composable
internal fun LoginScreenContent(
    paddingValues: PaddingValues,
    isBindingWechat: Boolean,
    onSkip: () -> Unit,
    state: LoginUiState,
    onEvent: (LoginEvent) -> Unit,
    focusManager: FocusManager,
    onAction: () -> Unit,
    onNavigate: (String) -> Unit,
) {
    val boxModifier = no.nordicsemi.android.ble.e_2.Y(
        Modifier
            .fillMaxSize()
            .padding(paddingValues),
    )
    Box(modifier = boxModifier) {
        // rememberScrollState keeps the scroll position across recompositions. The 24dp horizontal
        // padding comes before verticalScroll in the chain, so it stays fixed while the content
        // scrolls.
        AppStyle.FormColumn(
            modifier = no.nordicsemi.android.ble.e_2.G0(
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = 24.dp)
                    .verticalScroll(rememberScrollState()),
            ).padding(top = 40.dp, bottom = 32.dp),
        ) {
            LoginForm(isBindingWechat, state, onEvent, focusManager, onAction, onNavigate)
        }
        // 非微信绑定时在右上角显示按钮
        if (!isBindingWechat) {
            // A 36dp height with an 18dp corner radius gives fully round ends. Zero vertical
            // content padding keeps the label inside that height.
            OutlinedButton(
                onClick = onSkip,
                modifier = no.nordicsemi.android.ble.e_2.G0(Modifier.align(Alignment.TopEnd))
                    .padding(top = 8.dp, end = 12.dp)
                    .height(36.dp),
                shape = RoundedCornerShape(18.dp),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = AppPalette.Primary),
                border = BorderStroke(1.dp, AppPalette.Border),
                contentPadding = PaddingValues(start = 14.dp, top = 0.dp, end = 14.dp, bottom = 0.dp),
            ) {
                Text(text = "跳过")
            }
        }
    }
}
