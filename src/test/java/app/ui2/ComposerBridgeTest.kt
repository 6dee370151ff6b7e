/*
 * Composes two stored lambdas, a back icon and the SMS code hint, inside the app theme, and checks
 * that the real composer draws their text in call order.
 */
package app.ui2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.register.SmsCodeInputState
import app.theme.AppTheme
import com.obbedex.jump.AppTestBase
import com.obbedex.jump.screenText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ComposerBridgeTest : AppTestBase() {

    @Test
    fun decompiledJavaLambdasDrawTheirIconAndTextThroughTheRealComposer() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The unchecked cast lets each stored object be invoked as composable content.
        @Suppress("UNCHECKED_CAST")
        val backIcon = BackIconPreviews.backIconLambda as @Composable () -> Unit
        @Suppress("UNCHECKED_CAST")
        val codeHint = SmsCodeInputState.INPUT_STATE as @Composable () -> Unit
        activity.setContent { AppTheme { Column { backIcon(); codeHint() } } }
        shadowOf(Looper.getMainLooper()).idle()

        // The icon's "Back" comes before the hint, matching the order of the calls in the Column.
        assertEquals(listOf("Back", "请输入 4-6 位短信验证码"), screenText(activity.window.decorView))
    }
}
