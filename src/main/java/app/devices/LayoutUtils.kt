/*
 * Packs two floats into one Long and maps single-bit type flags to bit positions; it also composes
 * the my-devices screen and checks list bounds. In BackScreen, the view model feeds three
 * remembered helpers: a one-shot effect, a permission-result handler and a permission-request
 * action. The collected UI state and that request action then go to the Scaffold's content. The
 * Composer overload hands its call to the composable form.
 */
package app.devices

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.AppPalette
import androidx.compose.runtime.Composer
import bridge.call
import bridge.Lambdas
import app.devices.ScreenDisplayHandler
import app.article.ScreenLambda

object LayoutUtils {

    /**
     * The raw IEEE bits are stored rather than a numeric conversion, so fractions, negatives and
     * NaN come back exactly when the halves are split out again.
     */
    fun packSize(
        width: Float,
        height: Float,
    ): Long {
        // width in the high 32 bits, height in the low 32 bits
        val w = width.toRawBits().toLong() shl 32
        // removes possible sign-extension from integer conversion
        val h = height.toRawBits().toLong() and 0xFFFFFFFFL

        return w or h
    }

    /**
     * Uses the same layout as packSize, with x in the high half and y in the low half. For y = -1f
     * the raw Int is negative, so toLong gives 0xFFFFFFFFBF800000. The mask turns this into
     * 0x00000000BF800000, so x's bits survive the or.
     */
    fun packOffset(x: Float, y: Float): Long {
        val l = x.toRawBits().toLong() shl 32
        val h = y.toRawBits().toLong() and 0xFFFFFFFFL
        return l or h
    }

    /** 我的设备页：顶栏返回调用 [onBack]。 */
    @Composable
    fun BackScreen(
        onBack: () -> Unit,
        viewModel: MyDevicesViewModel = viewModel(),
    ) {
        // The State object, not its value, is passed down, so the content reads the latest state
        // when it recomposes.
        val uiState = viewModel.uiState.collectAsState()
        val effect = remember(viewModel) { MyDevicesEffect(viewModel, null, 0) }
        // Keyed on Unit, the effect starts once when the screen enters composition and is not
        // restarted if the view model changes.
        LaunchedEffect(Unit, Lambdas.`as`(effect))
        val onResult = remember(viewModel) { LauncherResultHandler(viewModel, 0) }
        // The granted/denied map from the multiple-permission request goes to the handler bound to
        // this view model.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), Lambdas.`as`(onResult))
        // Remembered per launcher, so the content receives a stable action that starts the
        // permission request.
        val handle = remember(launcher) { PermissionRequestAction(launcher) }

        Scaffold(
            containerColor = AppPalette.background,
            topBar = {
                ScreenLambda(onClick = onBack, kind = 19).invoke(currentComposer, 0)
            },
            content = { padding ->
                MyDevicesContent(uiState, viewModel, handle, 2).invoke(padding, currentComposer, 0)
            },
        )
    }

    /** [BackScreen] called with the Composer (the navigation host's my_devices route); a null [viewModel] is the screen's own. */
    @JvmStatic
    fun BackScreen(onBack: () -> Unit, viewModel: MyDevicesViewModel?, composer: Composer, changed: Int) =
        composer.call { BackScreen(onBack, viewModel ?: viewModel()) }

    /**
     * An end index equal to size is allowed, so the bound is exclusive; only larger values throw.
     */
    fun checkToIndex(toIndex: Int, size: Int) {
        if (toIndex > size) {
            throw IndexOutOfBoundsException(
                "toIndex ($toIndex) is greater than size ($size)."
            )
        }
    }

    /**
     * Maps each power of two from 1 to 512 to its bit position, so 64 gives 6. Zero, non-powers
     * such as 3, and anything above 512 throw.
     */
    fun typeToIndex(type: Int): Int =
        when (type) {
            1 -> 0
            2 -> 1
            4 -> 2
            8 -> 3
            16 -> 4
            32 -> 5
            64 -> 6
            128 -> 7
            256 -> 8
            512 -> 9
            else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
        }

    // The focus-target helpers here (compose-ui's focus traversal, which R8 placed among the app's
    // helpers) wait in pending/app/devices/LayoutUtilsFocus.kt; the real library's copy is the one built.
}
