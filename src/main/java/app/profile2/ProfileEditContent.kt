/*
 * Supplies fixed pieces of profile-edit UI as function objects with the (scope, Composer, changed)
 * shape of a composable lambda. Each companion field is one instance bound to a kind number, and
 * that number alone picks what is drawn: a button label, a section header, a divider or a retry
 * label.
 */
package app.profile2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppPalette
import bridge.call

class ProfileEditContent(private val kind: Int) : (Any?, Composer, Int) -> Unit {
    /** The content as a composable lambda block runs it: scope, Composer, changed flags. */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.call { (scope ?: Unit).invoke() }

    // The receiver is either a TextButton's row scope or a lazy list item scope
    @JvmName("content")
    @Composable
    operator fun Any.invoke() {
        // The receiver is never read, so output depends on kind only; in kinds 0 to 5, even kinds
        // show the confirm label and odd kinds the cancel label.
        when (kind) {
            0 -> Text("确定")
            1 -> Text("取消")
            2 -> Text("确定")
            3 -> Text("取消")
            4 -> Text("确定")
            5 -> Text("取消")
            // Headers 6, 14 and 16 share padding, 14.sp size and secondary colour; only 14 and 16
            // put a 24.dp spacer above to set them off from the previous section.
            6 -> Text(
                "基本信息",
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                fontSize = 14.sp,
                color = AppPalette.TextSecondary
            )
            7 -> Text("确定")
            8 -> Text("取消")
            9 -> Text("取消")
            // Kinds 10, 12, 13 and 15 draw the same 1.dp divider and differ only in the field that
            // names them.
            10 -> HorizontalDivider(thickness = 1.dp, color = AppPalette.DividerColor)
            11 -> Text("取消")
            12 -> HorizontalDivider(thickness = 1.dp, color = AppPalette.DividerColor)
            13 -> HorizontalDivider(thickness = 1.dp, color = AppPalette.DividerColor)
            14 -> {
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    "身体信息",
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                    fontSize = 14.sp,
                    color = AppPalette.TextSecondary
                )
            }
            15 -> HorizontalDivider(thickness = 1.dp, color = AppPalette.DividerColor)
            16 -> {
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    "账号安全",
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                    fontSize = 14.sp,
                    color = AppPalette.TextSecondary
                )
            }
            // Kind 17 and every unmatched kind, including 18 and negatives, show the same bold
            // retry label in the primary colour.
            17 -> Text("重试", color = AppPalette.Primary, fontWeight = FontWeight.Bold)
            else -> Text("重试", color = AppPalette.Primary, fontWeight = FontWeight.Bold)
        }
    }

    companion object {
        @JvmField
        val confirmButton = ProfileEditContent(0)
        @JvmField
        val cancelButton = ProfileEditContent(1)
        @JvmField
        val confirmButtonSecond = ProfileEditContent(2)
        @JvmField
        val cancelButtonSecond = ProfileEditContent(3)
        @JvmField
        val confirmButtonThird = ProfileEditContent(4)
        @JvmField
        val cancelButtonThird = ProfileEditContent(5)
        @JvmField
        val basicInfoHeader = ProfileEditContent(6)
        @JvmField
        val confirmButtonFourth = ProfileEditContent(7)
        @JvmField
        val cancelButtonFourth = ProfileEditContent(8)
        @JvmField
        val cancelButtonFifth = ProfileEditContent(9)
        @JvmField
        val dividerItem = ProfileEditContent(10)
        @JvmField
        val cancelButtonSixth = ProfileEditContent(11)
        @JvmField
        val dividerItemSecond = ProfileEditContent(12)
        @JvmField
        val dividerItemThird = ProfileEditContent(13)
        @JvmField
        val bodyInfoHeader = ProfileEditContent(14)
        @JvmField
        val dividerItemFourth = ProfileEditContent(15)
        @JvmField
        val accountSecurityHeader = ProfileEditContent(16)
        @JvmField
        val retryButton = ProfileEditContent(17)
        @JvmField
        val retryButtonDefault = ProfileEditContent(18)
    }
}
