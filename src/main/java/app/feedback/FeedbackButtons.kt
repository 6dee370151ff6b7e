/*
 * Draws one of several composable bodies, chosen by the kind fixed at construction. Kind 0 fills
 * the feedback Scaffold's content with a heading and a list, and every other kind draws one short
 * text label. The companion holds one shared instance per kind. invoke takes an untyped state and
 * returns Unit, so every kind has the same call shape.
 */
package app.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.devices.StateMapper
import bridge.Lambdas
import app.theme.AppPalette

class FeedbackButtons(private val kind: Int) {
    @Composable
    operator fun invoke(state: Any?): Any? {
        when (kind) {
            0 -> {
                // Only kind 0 reads state, which must be the PaddingValues the Scaffold hands its
                // content, or the cast throws.
                val paddingValues = state as PaddingValues
                // Background comes before padding, so the color also fills the area under the
                // scaffold bars while the children stay inside the padding.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppPalette.screenBackground, RectangleShape)
                        .padding(paddingValues),
                    verticalArrangement = t.i_2.c,
                    horizontalAlignment = u0.a_2.m,
                ) {
                    Text(
                        text = "您在什么地方遇见了问题?",
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                        color = AppPalette.primaryText,
                        fontSize = 16.sp,
                        fontWeight = c2.q_2.i,
                    )
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                        content = Lambdas.`as`(StateMapper(4)),
                    )
                }
            }
            1 -> Text(
                text = "退出登录",
                color = AppPalette.destructiveText,
                fontSize = 16.sp,
                fontWeight = c2.q_2.i,
            )
            2 -> Text("好")
            3 -> Text("解绑", color = AppPalette.destructiveText)
            4 -> Text("取消")
            5 -> Text("删除账号", color = AppPalette.destructiveText)
            else -> Text("取消")
        }
        return Unit
    }

    companion object {
        /**
         * FeedbackScreens.FeedbackTopBar passes this instance to Scaffold as its content.
         */
        val SCAFFOLD_CONTENT = FeedbackButtons(0)
        val LOGOUT_BUTTON = FeedbackButtons(1)
        val CONFIRM_BUTTON = FeedbackButtons(2)
        val UNBIND_BUTTON = FeedbackButtons(3)
        val CANCEL_BUTTON = FeedbackButtons(4)
        val DELETE_ACCOUNT_BUTTON = FeedbackButtons(5)
        /**
         * Kind 6 has no branch of its own, so it falls to else and draws the same 取消 label as
         * CANCEL_BUTTON.
         */
        val DEFAULT_CANCEL_BUTTON = FeedbackButtons(6)
    }
}
