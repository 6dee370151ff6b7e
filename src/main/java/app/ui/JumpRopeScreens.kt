package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocalFireDepartment
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.ImageVector
import app.agreement.AgreementText
import app.article.ScreenLambda
import app.course.Course
import app.course.CourseLookup
import app.detail.WorkoutUiLambda
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import app.device.RopeDevice
import app.galdelin.DeviceItem
import app.galdelin.DeviceStatusBar
import app.galdelin.GaldeLinScreen
import app.galdelin.GaldeLinUiState
import app.galdelin.GaldeLinViewModel
import app.register.FormStateFactory
import app.register.RegisterScreen
import app.stats.PlayCardContent
import app.renleria.JumpScreenKt
import app.galdelin.ModeTarget
import app.galdelin.RopeMode
import app.galdelin.SheetContent
import app.ui3.ScreenComponents
import bridge.Lambdas
import bridge.call

/**
 * 跳绳各页面共用的界面部件
 */
object JumpRopeScreens {
    /** The icon beside a calories figure. */
    @JvmStatic
    fun caloriesIcon(): ImageVector = Icons.Filled.LocalFireDepartment

    /** The register form's agreement text ([AgreementText]), called with the Composer. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun agreementText(onLinkClick: Function1<*, *>, composer: Composer, changed: Int) =
        composer.call { AgreementText(onLinkClick as (String) -> Unit) }

    // The navigation host's destinations behind this holder. Minimal forms: each screen's owner
    // replaces its body.

    /** 注册页 (route register): [RegisterScreen] on [viewModel] or, when null, the screen's own. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun JumpRopeScaffold(viewModel: Any?, onBack: () -> Unit, onRegistered: () -> Unit, onNavigate: Function1<*, *>,
                         composer: Composer, changed: Int) = composer.call {
        RegisterScreen(viewModel as FormStateFactory?, onBack, onRegistered, onNavigate as (String) -> Unit)
    }

    /** 跳绳页 (route rope_skipping): the single-rope screen, on [viewModel] or, when null, the screen's own. */
    @JvmStatic
    fun JumpScreen(onBack: () -> Unit, viewModel: GaldeLinViewModel?, composer: Composer, changed: Int, default: Int) =
        composer.call { GaldeLinScreen(onBack, viewModel ?: viewModel()) }

    @JvmStatic
    fun galdeLinScreen(onBack: () -> Unit, viewModel: GaldeLinViewModel?, composer: Composer, changed: Int, default: Int) =
        JumpScreen(onBack, viewModel, composer, changed, default)

    /** The single-rope screen's mode target card. */
    @JvmStatic
    fun modeScreen(mode: RopeMode, target: Int, targetDuration: Int, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.call { ModeTarget(mode, target, targetDuration, onClick) }

    /** A mode chip ([JumpScreenKt.modeOption]). */
    @JvmStatic
    fun textActionButton(text: String, selected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
        JumpScreenKt.modeOption(text, selected, onClick, composer, changed)

    /** The rope bar of the single-rope screen. */
    @JvmStatic
    fun deviceStatusBar(onBack: () -> Unit, onDeviceClick: () -> Unit, device: RopeDevice?, battery: Int?, composer: Composer, changed: Int) =
        composer.call { DeviceStatusBar(onBack, onDeviceClick, device, battery) }

    @JvmStatic
    fun w(onBack: () -> Unit, onDeviceClick: () -> Unit, device: RopeDevice?, battery: Int?, composer: Composer, changed: Int) =
        deviceStatusBar(onBack, onDeviceClick, device, battery, composer, changed)

    /** A rope in the connect sheet. */
    @JvmStatic
    fun deviceItem(changed: Int, device: RopeDevice, composer: Composer, onClick: () -> Unit, isConnecting: Boolean, enabled: Boolean) =
        composer.call { DeviceItem(device, isConnecting, enabled, onClick) }

    /** The connect sheet's body. */
    @Composable
    fun sheetContent(onDismiss: () -> Unit, uiState: GaldeLinUiState, onConnect: () -> Unit, onDeviceClick: (RopeDevice) -> Unit,
                     onScan: () -> Unit, onClose: () -> Unit, sheetHeightDp: Int?, modifier: Modifier) =
        SheetContent(onDismiss, uiState, onConnect, onDeviceClick, onScan, onClose, modifier)

    /** A course's card (the training tab's common courses): its title over the play button; tapping it opens the course. */
    @JvmStatic
    fun courseCard(course: Course, onClick: () -> Unit, composer: Composer, changed: Int) = composer.call {
        Card(Modifier.size(160.dp, 120.dp).clickable(onClick = onClick)) { PlayCardContent(course.title) }
    }

    /** 课程详情页 (route workout_detail/{courseId}): the course's title, its intro ([WorkoutUiLambda] 0) and 开始跟练. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun CourseScreen(courseId: String, onBack: () -> Unit, onStart: Function1<*, *>, composer: Composer, changed: Int) = composer.call {
        val context = LocalContext.current
        val course = remember { mutableStateOf<Course?>(null) }
        LaunchedEffect(courseId) { course.value = CourseLookup.findById(context, courseId) }
        Scaffold(
            topBar = { ScreenComponents.TopAppBar(onBack, course.value?.title ?: "课程详情") },
            bottomBar = { ScreenLambda({ (onStart as (String) -> Unit)(courseId) }, 5)(currentComposer, 0) },
        ) { padding ->
            Column(Modifier.padding(padding).padding(16.dp)) { course.value?.let { WorkoutUiLambda(0, it)() } }
        }
    }
}
