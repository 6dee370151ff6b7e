/*
 * Packs fifteen unrelated UI callbacks into one single-argument function object. variant picks the
 * branch, first and second are values captured when the object is built, and p0 is the argument of
 * each call; each is cast to the type its branch expects. Some branches are state reducers: they
 * take the current GaldeLinUiState, CreateCompetitionUiState or MyDevicesUiState and return an
 * updated copy. Others fill a LazyListScope or NavGraphBuilder, write preferences, launch work or
 * cancel a callback, and return Unit. A wrong type for any of the three values fails with
 * ClassCastException at the cast.
 */
package app.galdelin

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.ble.ConnectionState
import app.common.MessageContent
import app.competition.CompetitionItemContent
import app.competition.CompetitionSectionContent
import app.competition.CompetitionUiState
import app.competition2.CreateCompetitionUiState
import app.competition2.ListItemContent as CompetitionListItemContent
import app.device.RopeDevice
import app.devices.MyDevicesUiState
import app.devices.UpdateStatus
import app.lists.KeySelector
import app.renleria.RenleRiaUiState
import app.renleria.MultiStepCoroutine
import app.navigation.ScreenContent
import app.profile.ui.ContentLambda
import app.profile.ui.ListItemContent
import app.profile.ui.MeasuredLocaleInfo
import app.profile.ui.TrainingStatisticsUiState
import app.profile2.ProfileContent
import app.profile2.ProfileViewModel
import app.profile2.UploadAvatar
import app.update.AppUpdateViewModel
import app.voice.VoiceAnnouncer
import com.obbedex.jump.data.bluetooth.brand.RopeBrand
import data.remote.dto.FirmwareCheckResult
import data.remote.dto.TrainingStatisticsDto
import java.io.File
import j3.a
import j3.d
import u.o
import v8.g
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class UiActionHandler(
    val variant: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        when (this.variant) {
            0 -> {
                val voiceAnnouncer = first as VoiceAnnouncer
                val voiceState = second as MutableState<Any?>
                val voiceEnabled = p0 as Boolean
                // The choice is saved under voice_enabled with apply, which updates the in-memory
                // preferences at once and writes to disk in the background. Turning voice off also
                // calls stop on the announcer before the Compose state changes.
                val editor: SharedPreferences.Editor = voiceAnnouncer.settings.preferences.edit()
                editor.putBoolean("voice_enabled", voiceEnabled)
                editor.apply()
                if (!voiceEnabled) {
                    voiceAnnouncer.stop()
                }
                voiceState.value = voiceEnabled
                return Unit
            }
            1 -> {
                // Reducer: the current state comes in as p0, and the result gets a one-element
                // list made of first, plus the captured connection state.
                val device = first as DeviceUiState
                val connectionState = second as ConnectionState
                // The last argument marks the fields taken over from the current state.
                return GaldeLinUiState.copyDefault(
                    p0 as GaldeLinUiState,
                    null,
                    false,
                    false,
                    null,
                    false,
                    null,
                    listOf(device),
                    connectionState,
                    null,
                    103
                )
            }
            2 -> {
                val connectionState = first as ConnectionState
                val deviceName = second as String
                // Same reducer shape as variant 1, passing the connection state and device name
                // instead of a device list.
                return GaldeLinUiState.copyDefault(
                    p0 as GaldeLinUiState,
                    null,
                    false,
                    false,
                    null,
                    false,
                    null,
                    null,
                    connectionState,
                    deviceName,
                    231
                )
            }
            3 -> {
                val device = first as RopeDevice
                val brand = second as RopeBrand
                val uiState = p0 as GaldeLinUiState
                // Working on a new ArrayList leaves the list inside the current state unchanged,
                // so the old and new states stay independent.
                val newDevices = ArrayList(uiState.availableDevices)
                val existingIndex = newDevices.indexOfFirst { it.address == device.address }
                // Devices are matched by address. With [A(addr1), B(addr2)], a device at addr2
                // gives [A, device] at the same position, while one at addr3 is appended as [A, B,
                // device] and logged. If addresses repeat, only the first match is replaced.
                if (existingIndex >= 0) {
                    newDevices.set(existingIndex, device)
                } else {
                    val name = device.getDisplayName()
                    val brandName = brand.displayName
                    val rssi = device.rssi
                    Log.d("GaldeLinViewModel", "扫描到已识别品牌的设备: $name [$brandName], RSSI: $rssi")
                    newDevices.add(device)
                }
                return GaldeLinUiState.copyDefault(
                    uiState,
                    null,
                    false,
                    false,
                    null,
                    false,
                    newDevices,
                    null,
                    null,
                    null,
                    959
                )
            }
            4 -> {
                val uiState = first as TrainingStatisticsUiState
                val statsDto = second as TrainingStatisticsDto?
                val lazyListScope = p0 as androidx.compose.foundation.lazy.LazyListScope

                // Items appear in the order added: two fixed items, then a loading item only while
                // loading with no statistics yet, then an error item when error is non-null, then
                // the closing content.
                u.e_2.n(lazyListScope, q0.a_2(-546608828, ListItemContent(uiState, statsDto, 0), true))
                u.e_2.n(lazyListScope, q0.a_2(1829805243, ListItemContent(uiState, statsDto, 1), true))

                if (uiState.isLoading && statsDto == null) {
                    u.e_2.n(lazyListScope, MeasuredLocaleInfo.loadingItem)
                }

                val errorMessage = uiState.error
                if (errorMessage != null) {
                    u.e_2.n(lazyListScope, q0.a_2(-1120488412, MessageContent(errorMessage, 1), true))
                }

                u.e_2.n(lazyListScope, q0.a_2(-252746116, ContentLambda(uiState, 1), true))
                return Unit
            }
            5 -> {
                val lifecycleOwner = first as LifecycleOwner
                val viewModel = second as AppUpdateViewModel
                // The observer is added to the lifecycle right away; the returned object is built
                // from the same owner and observer.
                val observer = j3.n_2(viewModel, 1)
                lifecycleOwner.lifecycle.addObserver(observer)
                return androidx.compose.foundation.lazy.layout.b1_2(4, lifecycleOwner, observer)
            }
            6 -> {
                val navController = first as androidx.navigation.NavHostController
                val updateViewModel = second as AppUpdateViewModel
                val navGraphBuilder = p0 as androidx.navigation.NavGraphBuilder

                // Each route string is registered once, and navigate calls must use the same
                // strings. The {courseId} and {articleId} placeholders must match the argument
                // names declared beside them.
                io.ktor.util.t_2.N(navGraphBuilder, "login", null, q0.a_2(1648098755, ScreenContent(navController, 8), true), 126)
                io.ktor.util.t_2.N(navGraphBuilder, "register", null, q0.a_2(-943552724, ScreenContent(navController, 12), true), 126)
                io.ktor.util.t_2.N(navGraphBuilder, "forgot_password", null, q0.a_2(-640665333, ScreenContent(navController, 13), true), 126)
                io.ktor.util.t_2.N(navGraphBuilder, "main", null, q0.a_2(-337777942, ScreenContent(navController, 14), true), 126)
                io.ktor.util.t_2.N(navGraphBuilder, "rope_skipping", null, q0.a_2(-34890551, ScreenContent(navController, 15), true), 126)

                // Both courseId arguments are built the same way and end up with defaultType. The
                // value read back from the builder is the one just stored, or defaultType when
                // that read is null.
                val detailArgBuilder = a1.w_2(17).g as a1.w_2
                val defaultType = androidx.navigation.NavType.d
                detailArgBuilder.g = defaultType
                val detailType = detailArgBuilder.g as androidx.navigation.NavType<*>? ?: defaultType
                val detailArgs = listOf(j3.f_2("courseId", j3.g_2(detailType)))
                io.ktor.util.t_2.N(navGraphBuilder, "workout_detail/{courseId}", detailArgs, q0.a_2(267996840, ScreenContent(navController, 16), true), 124)

                val sessionArgBuilder = a1.w_2(17).g as a1.w_2
                sessionArgBuilder.g = defaultType
                val sessionType = sessionArgBuilder.g as androidx.navigation.NavType<*>? ?: defaultType
                val sessionArgs = listOf(j3.f_2("courseId", j3.g_2(sessionType)))
                io.ktor.util.t_2.N(navGraphBuilder, "workout_session/{courseId}", sessionArgs, q0.a_2(570884231, ScreenContent(navController, 17), true), 124)

                io.ktor.util.t_2.N(navGraphBuilder, "workout_complete", null, q0.a_2(873771622, ScreenContent(navController, 0), true), 126)
                io.ktor.util.t_2.N(navGraphBuilder, "achievements", null, q0.a_2(1176659013, ScreenContent(navController, 1), true), 126)
                io.ktor.util.t_2.N(navGraphBuilder, "training_statistics", null, q0.a_2(1479546404, ScreenContent(navController, 2), true), 126)
                io.ktor.util.t_2.N(navGraphBuilder, "messages", null, q0.a_2(-784483050, ScreenContent(navController, 3), true), 126)
                // settings is the only route whose content receives updateViewModel. Every other
                // route uses ScreenContent with navController and its own index, with 0 through 17
                // each used once.
                io.ktor.util.t_2.N(navGraphBuilder, "settings", null, q0.a_2(-481595659, ProfileContent(3, navController, updateViewModel), true), 126)
                io.ktor.util.t_2.N(navGraphBuilder, "invite_friends", null, q0.a_2(-178708268, ScreenContent(navController, 4), true), 126)
                io.ktor.util.t_2.N(navGraphBuilder, "feedback", null, q0.a_2(124179123, ScreenContent(navController, 5), true), 126)
                io.ktor.util.t_2.N(navGraphBuilder, "edit_profile", null, q0.a_2(427066514, ScreenContent(navController, 6), true), 126)
                io.ktor.util.t_2.N(navGraphBuilder, "my_devices", null, q0.a_2(729953905, ScreenContent(navController, 7), true), 126)

                val articleArgBuilder = a1.w_2(17).g as a1.w_2
                // Only articleId uses NavType.a, falling back to defaultType if that is null.
                articleArgBuilder.g = androidx.navigation.NavType.a
                val articleType = articleArgBuilder.g as androidx.navigation.NavType<*>? ?: defaultType
                val articleArgs = listOf(j3.f_2("articleId", j3.g_2(articleType)))
                io.ktor.util.t_2.N(navGraphBuilder, "article/{articleId}", articleArgs, q0.a_2(1032841296, ScreenContent(navController, 9), true), 124)

                io.ktor.util.t_2.N(navGraphBuilder, "create_competition", null, q0.a_2(1335728687, ScreenContent(navController, 10), true), 126)
                io.ktor.util.t_2.N(navGraphBuilder, "multi_rope", null, q0.a_2(1638616078, ScreenContent(navController, 11), true), 126)
                return Unit
            }
            7 -> {
                val state = first as CompetitionUiState
                val onEvent = second as Function1<Any?, Any?>
                val lazyListScope = p0 as androidx.compose.foundation.lazy.LazyListScope

                // The competition list keeps a fixed order: the first item, ads only when there
                // are any, a loading item while loading, then three more items that always appear.
                u.e_2.n(lazyListScope, q0.a_2(2101620151, CompetitionItemContent(0, onEvent), true))
                if (!state.ads.isEmpty()) {
                    u.e_2.n(lazyListScope, q0.a_2(-1522840900, ContentLambda(state, 4), true))
                }
                if (state.isLoading) {
                    u.e_2.n(lazyListScope, q0.a_2(-225891291, CompetitionItemContent(1, onEvent), true))
                }
                u.e_2.n(lazyListScope, q0.a_2(-337298336, CompetitionItemContent(2, onEvent), true))
                u.e_2.n(lazyListScope, q0.a_2(-1981247105, CompetitionSectionContent(state, onEvent, 0), true))
                u.e_2.n(lazyListScope, q0.a_2(669771422, CompetitionSectionContent(state, onEvent, 1), true))
                return Unit
            }
            8 -> {
                // Example: field "name" with value "required" sets only nameError, and the six
                // other error fields keep their values.
                val field = first as String
                val value = second as String?
                val state = p0 as CreateCompetitionUiState
                // The field's check result: null clears its error. An unknown field name returns
                // the state unchanged.
                return when (field) {
                    "startTime" -> state.copy(startTimeError = value)
                    "endTime" -> state.copy(endTimeError = value)
                    "maxChallenges" -> state.copy(maxChallengesError = value)
                    "name" -> state.copy(nameError = value)
                    "category" -> state.copy(categoryError = value)
                    "invitationCode" -> state.copy(invitationCodeError = value)
                    "competitionItem" -> state.copy(competitionItemError = value)
                    else -> state
                }
            }
            9 -> {
                val state = first as RenleRiaUiState
                val onEvent = second as Function1<*, *>
                val lazyListScope = p0 as androidx.compose.foundation.lazy.LazyListScope
                val sessions = state.sessions

                // One list item is emitted per entry of sessions, read from the state captured
                // when this handler was built. The key and content-type lambdas are built over
                // that same list.
                val keySelector = KeySelector(28)
                val size = sessions.size
                val key = q.m1_2(10, keySelector, sessions)
                val contentType = ListIndexLambda(sessions, 11)
                val content = CompetitionListItemContent(sessions, state, onEvent)
                lazyListScope.o(size, key, contentType, q0.a_2(-632812321, content, true))
                return Unit
            }
            10 -> {
                val handlerContext = first as kotlinx.coroutines.android.HandlerDispatcher
                val runnable = second as Runnable
                // Cancels any pending post of runnable on the dispatcher's handler; if it has
                // already run, nothing happens.
                handlerContext.g.removeCallbacks(runnable)
                return Unit
            }
            11 -> {
                val context = first as Context
                val viewModel = second as ProfileViewModel
                val uri = p0 as Uri?
                if (uri != null) {
                    try {
                        // A null uri leaves everything unchanged, and so does a null stream from
                        // the content resolver.
                        val inputStream = context.getContentResolver().openInputStream(uri) ?: return Unit
                        // The name carries the current time in milliseconds, so two picks in the
                        // same millisecond would write to the same cache file.
                        val tempFile = File(context.getCacheDir(), "avatar_${System.currentTimeMillis()}.jpg")
                        // Both streams are closed by use even when copying fails. The upload
                        // action is sent only after the file is fully written; if any exception
                        // occurs, it is logged and no upload happens.
                        inputStream.use {
                            val outputStream = FileOutputStream(tempFile)
                            outputStream.use { output ->
                                inputStream.copyTo(output)
                            }
                        }
                        viewModel.handleAction(UploadAvatar(tempFile))
                    } catch (e: Exception) {
                        Log.e("EditProfileScreen", "选择图片失败", e)
                    }
                }
                return Unit
            }
            12 -> {
                val scope = first as CoroutineScope
                val snackbarHost = second as androidx.compose.material3.SnackbarHostState
                val message = p0 as String
                // launch returns at once: the snackbar work runs in scope, and this handler does
                // not wait for it.
                scope.launch(
                    block = MultiStepCoroutine(snackbarHost, message, null, 5) as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            13 -> {
                val currentVersion = first as String
                val checkResult = second as FirmwareCheckResult
                val previousState = p0 as MyDevicesUiState
                // Reducer: keeps the check result, sets UpdateStatus.UpToDate, and sets a status
                // text that embeds currentVersion; a version "1.2.0" appears inside that text's
                // parentheses.
                return MyDevicesUiState.copy(
                    previousState,
                    null,
                    null,
                    null,
                    false,
                    false,
                    false,
                    null,
                    checkResult,
                    UpdateStatus.UpToDate,
                    0,
                    "已是最新（当前 $currentVersion）",
                    null,
                    false,
                    5375
                )
            }
            else -> {
                val throwable = first as Throwable
                val device = second as RopeDevice
                val currentState = p0 as MyDevicesUiState

                // When the throwable has no message, a fixed fallback text is used instead.
                val message = throwable.message ?: "连接失败"

                // The status text is built from device.getDisplayLabel(), and the error message
                // goes in a separate argument. Where variant 13 passes a check result and an
                // update status, this branch passes null.
                return MyDevicesUiState.copy(
                    currentState,
                    null,
                    null,
                    null,
                    false,
                    false,
                    false,
                    null,
                    null,
                    null,
                    0,
                    "已选择 " + device.getDisplayLabel() + "（未连接，升级仍可用）",
                    message,
                    false,
                    2015
                )
            }
        }
    }
}
