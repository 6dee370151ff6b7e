package app.ui2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import app.theme.AppTheme
import com.obbedex.jump.AppTestBase
import com.obbedex.jump.screenText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ComposerBridgeTest : AppTestBase() {

    @Test
    fun decompiledJavaLambdaDrawsItsIconThroughTheRealComposer() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        @Suppress("UNCHECKED_CAST")
        val backIcon = BackIconPreviews.backIconLambda as @Composable () -> Unit
        activity.setContent { AppTheme { backIcon() } }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Back"), screenText(activity.window.decorView))
    }
}
