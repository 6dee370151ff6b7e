/*
 * Holds the row content lambdas for the login screen's buttons, each a RowScope composable that a
 * button content slot can take directly. They carry no state. Colors come from AppPalette, or from
 * the enclosing content color where none is set.
 */
package app.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppPalette
import com.obbedex.jump.R

/**
 * 登录页按钮内容：重新微信登录、忘记密码、微信登录、注册账号。
 */
internal object LoginButtonContent {
    val retryWechatLogin: @Composable RowScope.() -> Unit = {
        Text(
            text = "重新微信登录",
            color = AppPalette.Primary,
        )
    }

    val forgotPassword: @Composable RowScope.() -> Unit = {
        Text(
            text = "忘记密码",
            color = AppPalette.Primary,
        )
    }

    /**
     * The icon is tinted white to match the white bold label, with an 8dp gap between them.
     */
    val wechatLogin: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.wechat),
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            colorFilter = ColorFilter.tint(Color.White),
        )
        Spacer(Modifier.width(8.dp))
        Text(text = "微信登录", color = Color.White, fontWeight = FontWeight.Bold)
    }

    /**
     * No color is set, so the text takes the content color of the button it sits in.
     */
    val register: @Composable RowScope.() -> Unit = {
        Text(text = "注册账号", fontSize = 13.sp, fontWeight = FontWeight.Medium)
    }
}
