// Bridge: an R8-merged static holder (members from several libraries, despite its package name),
// each member handing on to the real API it stands for.
package io.ktor.util

import freemode.CountText
import bridge.colorOf
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Spacer
import app.profile2.AccountScreens
import app.profile2.ProfileItem
import app.profile2.ProfileViewModel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import bridge.Lambdas
import bridge.call
import app.competition2.CategoryPicker
import app.competition2.CreateCompetitionContent
import app.competition2.CreateCompetitionUiState
import app.competition2.CompetitionFormViewModel
import app.competition2.CompetitionItemPicker
import app.competition2.CreateCompetitionHeader
import app.competition2.CreateCompetitionScreen
import app.competition2.DateTimeField
import app.competition2.LoadingContent
import androidx.navigation.NavHostController
import app.ui3.NumberPicker
import data.remote.dto.CompetitionCategory
import data.remote.dto.CompetitionItem
import java.text.SimpleDateFormat

object t_2 {
    /** Int.sp. */
    @JvmStatic @JvmName("Z") fun Z(value: Int): TextUnit = value.sp

    /** Float.coerceIn(minimum, maximum). */
    @JvmStatic fun J(value: Float, minimum: Float, maximum: Float): Float = value.coerceIn(minimum, maximum)

    /** Sets a MutableState<Boolean>. */
    @JvmStatic fun C(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /** Spacer(modifier). */
    @JvmStatic fun z(composer: Composer, modifier: Modifier) = composer.call { Spacer(modifier) }

    /** The app's text for an error shown to the user: its message, or what kind of failure it was. */
    @JvmStatic fun V(error: Throwable): String = error.message?.takeIf { it.isNotBlank() } ?: when (error) {
        is java.net.SocketTimeoutException, is kotlinx.coroutines.TimeoutCancellationException -> "请求超时，请稍后重试"
        is java.io.IOException -> "网络连接失败，请检查网络"
        else -> "操作失败，请稍后重试"
    }
    /**
     * NavGraphBuilder.composable(route, arguments, content); bit 1 of mask leaves the arguments at
     * their default (none), the other optional parameters stay at theirs.
     */
    @JvmStatic
    fun N(builder: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>?, content: Any, mask: Int) =
        builder.composable(
            route,
            if (mask and 2 != 0) emptyList() else arguments!!,
            content = Lambdas.`as`<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(content)
        )

    /** Spacer(modifier), from a composable. */
    @Composable
    @JvmStatic fun z(modifier: Modifier) = Spacer(modifier)

    /** The profile list's row (app.profile2.ProfileItem); bit 2 of [default] leaves enabled at true. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun v(title: String, onClick: Function0<*>, enabled: Boolean, content: Any, composer: Composer, changed: Int, default: Int) =
        composer.call { ProfileItem(title, onClick as () -> Unit, default and 4 != 0 || enabled, Lambdas.`as`(content)) }
    /** The session's control button (the app's TrainingControlButton); bit 2 of [default] leaves enabled at true. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun y(label: String, onClick: Function0<*>, enabled: Boolean, icon: Any, composer: Composer, changed: Int, default: Int) =
        composer.call { io.ktor.util.y(label, onClick as () -> Unit, default and 4 != 0 || enabled, Lambdas.`as`(icon)) }

    /** Int.coerceIn(minimum, maximum). */
    @JvmStatic fun K(value: Int, minimum: Int, maximum: Int): Int = value.coerceIn(minimum, maximum)

    /** The jump count as text (count, fontSize, fontWeight, color as packed longs). */
    @JvmStatic
    fun a(count: Int, fontSize: Long, fontWeight: FontWeight?, color: Long, composer: Composer, changed: Int) =
        composer.call { CountText(count, bridge.textUnitOf(fontSize), fontWeight, colorOf(color)) }

    /** The free mode's large jump count (count, fontSize, fontWeight, color). */
    @JvmStatic
    fun b(count: Int, fontSize: TextUnit, fontWeight: FontWeight?, color: Any, modifier: Any?, fontFamily: Any?, style: Any?,
          composer: Composer, changed: Int) = composer.call { CountText(count, fontSize, fontWeight, colorOf(color)) }

    /** The same count from Java, its fontSize a packed TextUnit. */
    @JvmStatic
    fun b(count: Int, fontSize: Long, fontWeight: FontWeight?, color: Any, modifier: Any?, fontFamily: Any?, style: Any?,
          composer: Composer, changed: Int) = b(count, bridge.textUnitOf(fontSize), fontWeight, color, modifier, fontFamily, style, composer, changed)

    // The create-competition screen's composables (app.competition2.CreateCompetitionScreen.kt,
    // CompetitionFormFields.kt) and the date picker's number field.

    /** NumberPicker (the Java callers pass the Composer and their changed flags after the arguments). */
    @Composable
    @JvmStatic
    fun t(value: Int, onValueChange: (Int) -> Unit, range: IntRange) = NumberPicker(value, onValueChange, range)

    /** CreateCompetitionScreen; bit 0 of [default] leaves the ViewModel, bit 1 the navigator at theirs. */
    @JvmStatic
    fun j(viewModel: CompetitionFormViewModel?, navigator: NavHostController?, composer: Composer?, changed: Int, default: Int) =
        composer!!.call {
            if (default and 1 != 0) CreateCompetitionScreen(navigator = if (default and 2 != 0) null else navigator)
            else CreateCompetitionScreen(viewModel!!, if (default and 2 != 0) null else navigator)
        }

    /** CreateCompetitionContent. */
    @JvmStatic
    fun i(state: CreateCompetitionUiState, onEvent: Function1<*, *>, onBack: Function0<*>, composer: Composer, changed: Int) =
        composer.call { CreateCompetitionContent(state, Lambdas.`as`(onEvent)) { onBack() } }

    /** CreateCompetitionHeader (the Java callers pass the Composer and their changed flags after it). */
    @Composable
    @JvmStatic
    fun l(onBack: () -> Unit) = CreateCompetitionHeader(onBack)

    /** LoadingContent. */
    @Composable
    @JvmStatic
    fun k(modifier: Modifier) = LoadingContent(modifier)

    /** CategoryPicker. */
    @Composable
    @JvmStatic
    fun f(selected: CompetitionCategory?, categories: List<CompetitionCategory>, onSelect: (CompetitionCategory) -> Unit, error: String?) =
        CategoryPicker(selected, categories, onSelect, error)

    /** CompetitionItemPicker. */
    @Composable
    @JvmStatic
    fun h(selected: CompetitionItem?, items: List<CompetitionItem>, onSelect: (CompetitionItem) -> Unit, error: String?) =
        CompetitionItemPicker(selected, items, onSelect, error)

    /** DateTimeField. */
    @Composable
    @JvmStatic
    fun m(inputString: String, dateString: Long?, dateFormat: SimpleDateFormat, onDateTimeSelected: (Long) -> Unit, error: String?,
          modifier: Modifier?) =
        DateTimeField(inputString, dateString, dateFormat, onDateTimeSelected, error, modifier)

    /** The follow-along session of workout_session/{courseId} (app.detail.WorkoutSessionScreen). */
    @JvmStatic
    fun D(courseId: String, onBack: () -> Unit, onComplete: () -> Unit, composer: Composer, changed: Int) =
        app.detail.WorkoutSessionScreen(courseId, onBack, onComplete, composer, changed)

    /** The running session of a loaded course (app.detail.WorkoutSessionContent). */
    @JvmStatic
    fun B(course: app.course.Course, onBack: () -> Unit, onComplete: () -> Unit, composer: Composer, changed: Int) =
        app.detail.WorkoutSessionContent(course, onBack, onComplete, composer, changed)

    /** The session's end (app.detail.finishWorkoutSession). */
    @JvmStatic
    fun E(actions: List<*>, stepIndex: androidx.compose.runtime.MutableIntState, course: app.course.Course, onComplete: () -> Unit,
          elapsed: androidx.compose.runtime.MutableIntState, timer: androidx.compose.runtime.MutableIntState) =
        app.detail.finishWorkoutSession(actions, stepIndex, course, onComplete, elapsed, timer)
    /** The profile editing screen (route edit_profile), its ViewModel the screen's own unless given. */
    @JvmStatic
    fun p(onBack: () -> Unit, viewModel: ProfileViewModel?, composer: Composer, changed: Int) =
        AccountScreens.accountScreen(onBack, viewModel, composer, changed)
    /** The training statistics screen (route training_statistics) on [viewModel] (app.profile.ui.statsScreen). */
    @JvmStatic
    fun p(onBack: () -> Unit, viewModel: app.profile.ui.ShareViewModel, composer: Composer, changed: Int) =
        app.profile.ui.statsScreen(onBack, viewModel, composer, changed)
}

/** The profile list's row (app.profile2.ProfileItem). */
@Composable
fun v(title: String, onClick: () -> Unit, content: @Composable () -> Unit) = ProfileItem(title, onClick, content = content)
