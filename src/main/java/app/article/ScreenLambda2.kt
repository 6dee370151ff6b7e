/*
 * Renders one of several unrelated Compose UI fragments, chosen by the case index fixed at
 * construction, with the two captured values supplying its data and callbacks. The invoke operator
 * takes one extra argument. Cases 0, 7 and 8 use it as padding values and case 4 uses it as the
 * RowScope, while the other cases ignore it. Each branch casts the captures to the types it
 * expects, so whoever builds an instance must pass captures that match the index, or the cast
 * throws during composition. Any index outside 0 through 10 falls through to the profile branch.
 */
package app.article

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.forgotpassword.ForgotPasswordUiEvent
import app.forgotpassword.ForgotPasswordUiState
import app.forgotpassword.ForgotPasswordViewModel
import app.forgotpassword.verificationCodePlaceholder
import app.image.RemoteImage
import app.jump.CommandResult
import app.galdelin.ConnectedDevice
import app.galdelin.iconRes
import app.galdelin.status
import app.jump.bpmPoints
import app.register.ScreenContent
import app.renleria.deviceList
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.currentComposer
import bridge.Lambdas
import app.renleria.RenleRiaUiState
import app.renleria.showCountdown
import androidx.navigation.NavHostController
import app.profile2.ProfileUiState
import app.quietbar.barActionIcon
import app.theme.AccentBackgroundColor
import app.theme.AccentColor
import app.theme.TextPrimaryColor
import app.theme.TextSecondaryColor
import app.ui3.BottomNavConfig
import app.ui3.ComposableHolder
import app.ui3.FieldStyle
import app.widgets.BpmChart
import app.widgets.defaultDeviceIcon
import data.remote.dto.AdItem

/**
 * Holds an immutable case index and two untyped captures. Every recomposition of the same instance
 * therefore takes the same branch with the same captured objects, and only the state those objects
 * expose can change what is drawn.
 */
class ScreenLambda2(
    val caseIndex: Int,
    val firstCapture: Any?,
    val secondCapture: Any?,
) {
    // Takes the two captures in the opposite order.
    constructor(caseIndex: Int, secondCapture: Any?, firstCapture: Any?, swapped: Boolean) :
        this(caseIndex, firstCapture, secondCapture)

    /**
     * Generic casts such as MutableState<Boolean> cannot be checked at runtime. A capture with the
     * wrong element type passes the cast and only fails later, when its value is read.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(p1: Any?) {
        // Each branch reads its captures afresh on every call. Nothing is cached between calls
        // beyond what remember stores.
        when (caseIndex) {
            0 -> {
                // Case 0 needs PaddingValues as the argument, a Boolean state as the first capture
                // and a non-null String as the second. A null second capture makes the cast throw.
                val paddingValues = p1 as PaddingValues
                val student = firstCapture as MutableState<Boolean>
                val userId = secondCapture as String
                Box(
                    modifier = Modifier.fillMaxSize().padding(paddingValues)
                ) {
                    // AndroidView calls the factory once, when the view first enters composition.
                    // It calls update after creation and again whenever state read inside update
                    // changes, so per-state refreshes belong in updateContentView rather than in
                    // the factory.
                    AndroidView(
                        factory = { context -> createContentView(context, student, userId) },
                        modifier = Modifier.fillMaxSize(),
                        update = { view -> updateContentView(view, student, userId) }
                    )
                    // The spinner is declared after the AndroidView in the same Box, so it is
                    // drawn on top of it, centred. Reading student.value here makes the Box
                    // recompose when the flag flips.
                    if (student.value) {
                        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                    }
                }
            }

            1 -> {
                // Case 1 takes a CommandResult for the chart and a nullable streak count. The
                // argument is ignored.
                val series = firstCapture as CommandResult
                val streakDays = secondCapture as Int?
                val padding = 16.dp
                Column(modifier = Modifier.fillMaxWidth().padding(padding)) {
                    Text(
                        text = "BPM曲线",
                        color = TextPrimaryColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // maxBpm is read once and feeds both the summary text and the chart ceiling,
                    // so the two always show the same peak.
                    val maxBpm = series.maxBpm
                    // The summary is built by concatenation into two lines. With tripCount 3,
                    // maxBpm 210 and maxCombo 50, the first line reads 累计绊绳3次, 最快速度210BPM,
                    // 最多连续跳绳50个, and the fixed advice sentence follows after the newline.
                    Text(
                        text = "累计绊绳" + series.tripCount + "次, 最快速度" + maxBpm + "BPM, 最多连续跳绳" +
                            series.maxCombo + "个\n尽可能保持匀速, 减小波动, 让曲线平滑",
                        color = TextSecondaryColor,
                        fontSize = 12.sp,
                        lineHeight = 18.sp
                    )
                    // Worked ceiling: a maxBpm of 250 gives a bound of 360, while 420 passes
                    // through unchanged. The bound therefore tracks the real peak only once it
                    // exceeds 360.
                    Spacer(modifier = Modifier.height(padding))
                    // The chart's upper bound is at least 360 BPM.
                    BpmChart(
                        series.bpmPoints,
                        if (maxBpm < 360) 360 else maxBpm,
                        Modifier.fillMaxWidth().height(200.dp)
                    )
                    // The streak badge appears only for a positive count, so null, 0 or a negative
                    // value hides it. Arrangement.End pushes it to the right edge.
                    if (streakDays != null && streakDays > 0) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.End
                        ) {
                            Text(
                                text = "已连续打卡" + streakDays + "天",
                                color = AccentColor,
                                fontSize = 12.sp
                            )
                        }
                    }
                }
            }

            2 -> {
                // Case 2 takes the connected device and a nullable battery percentage. The
                // argument is ignored.
                val device = firstCapture as ConnectedDevice
                val battery = secondCapture as Int?
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A fixed 48dp rounded tile on the accent background holds the device picture,
                    // so both icon variants sit in the same footprint.
                    Box(
                        modifier = Modifier.size(48.dp).clip(RoundedCornerShape(8.dp)).background(AccentBackgroundColor),
                        contentAlignment = Alignment.Center
                    ) {
                        // A missing or non-positive resource id falls back to the default icon.
                        val iconRes = device.iconRes?.takeIf { it > 0 }
                        // Example: an iconRes of 0 becomes null through takeIf and shows the 32dp
                        // default vector icon. A positive id is loaded with painterResource at
                        // 40dp.
                        if (iconRes != null) {
                            Image(
                                painter = painterResource(iconRes),
                                contentDescription = device.name,
                                modifier = Modifier.size(40.dp),
                                contentScale = ContentScale.Fit
                            )
                        } else {
                            Icon(
                                imageVector = defaultDeviceIcon(),
                                contentDescription = "Device",
                                modifier = Modifier.size(32.dp),
                                tint = AccentColor
                            )
                        }
                    }
                    // weight(1f) gives the text column the width left after the tile and the check
                    // icon are measured, so long names shrink this column rather than the icons.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = device.name,
                            color = TextPrimaryColor,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(top = 2.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The status text also takes weight(1f), which keeps the battery
                            // reading pinned to the right end of the line.
                            Text(
                                text = device.status,
                                modifier = Modifier.weight(1f),
                                color = AccentColor,
                                fontSize = 12.sp
                            )
                            // The battery text is omitted when the value is null. A value of 85
                            // renders as 电量：85%.
                            if (battery != null) {
                                Text(
                                    text = "电量：" + battery + "%",
                                    color = TextPrimaryColor,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }
                        // This row attaches no click handler of its own, and the disconnect hint
                        // is plain text.
                        Text(
                            text = "点击断开连接",
                            modifier = Modifier.padding(top = 4.dp),
                            color = TextSecondaryColor,
                            fontSize = 12.sp
                        )
                    }
                    // The check icon is drawn unconditionally in this branch.
                    Icon(
                        imageVector = Icons.Filled.CheckCircle,
                        contentDescription = "已连接",
                        modifier = Modifier.size(24.dp),
                        tint = AccentColor
                    )
                }
            }

            3 -> {
                // Case 3 passes the first capture, a state of any value type, together with the
                // context to handleBarAction.
                val url = firstCapture as MutableState<*>
                val ctx = secondCapture as Context
                // Recreated only when the context changes.
                val onClick = remember(ctx) { { handleBarAction(ctx, url) } }
                // The click lambda is keyed only on ctx, so it keeps the url state object captured
                // when it was first remembered. A different state object passed later with the
                // same context is not picked up until the context changes.
                IconButton(onClick = onClick, content = barActionIcon)
            }

            4 -> {
                // A null currentRoute matches no item, so nothing appears selected. onEvent
                // receives the tapped item's route string.
                val currentRoute = secondCapture as String?
                val onEvent = firstCapture as (String) -> Unit
                with(p1 as RowScope) {
                    // The items are emitted in config order, one NavigationBarItem each, inside
                    // the caller's RowScope.
                    for (item in BottomNavConfig.bottomNavItems) {
                        // The literal route placeholder marks a disabled slot with no label. Its
                        // onClick is a remembered no-op, so recomposition does not allocate a new
                        // lambda for it.
                        if (item.route == "placeholder") {
                            // Empty, disabled slot in the bar.
                            NavigationBarItem(
                                selected = false,
                                onClick = remember { {} },
                                icon = Lambdas.`as`(ComposableHolder.primaryLambda),
                                enabled = false
                            )
                        } else {
                            // Selection is plain string equality between the current route and the
                            // item's route.
                            val selected = currentRoute == item.route
                            // A tap forwards the route even when that item is already selected.
                            // Any deduplication is left to onEvent.
                            NavigationBarItem(
                                selected = selected,
                                onClick = { onEvent(item.route) },
                                icon = { BottomNavIcon(item, selected) },
                                label = { BottomNavLabel(item) },
                                colors = NavigationBarItemDefaults.colors(
                                    selectedIconColor = MaterialTheme.colorScheme.primary,
                                    selectedTextColor = MaterialTheme.colorScheme.primary,
                                    indicatorColor = AccentBackgroundColor,
                                    unselectedIconColor = TextSecondaryColor,
                                    unselectedTextColor = TextSecondaryColor
                                )
                            )
                        }
                    }
                }
            }

            5 -> {
                // Case 5 renders the ad. A non-blank second capture is passed to RemoteImage
                // together with the ad title, at full width, 120dp tall and cropped. A null, empty
                // or whitespace-only value falls back to a text row.
                val ad = firstCapture as AdItem
                val videoTitle = secondCapture as String?
                if (videoTitle != null && !videoTitle.isBlank()) {
                    RemoteImage(
                        videoTitle,
                        ad.title,
                        Modifier.fillMaxWidth().height(120.dp),
                        ContentScale.Crop
                    )
                } else {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(modifier = Modifier.weight(1f)) {
                            // A null or blank ad title is replaced by the fixed fallback text
                            // 龙花跳绳.
                            val title = ad.title
                            Text(
                                text = if (title == null || title.isBlank()) "龙花跳绳" else title,
                                color = TextPrimaryColor,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
            }

            6 -> {
                // Case 6 lays out the reset form from a ForgotPasswordUiState and sends each user
                // action back through the event callback.
                val state = firstCapture as ForgotPasswordUiState
                val onEvent = secondCapture as (ForgotPasswordUiEvent) -> Unit
                Spacer(modifier = Modifier.height(8.dp))
                // All inputs are disabled while isLoading is true, so edits cannot race an
                // in-flight request.
                val fieldsEnabled = !state.isLoading
                // Each field shows the value held in state and sends edits as a dedicated event. A
                // keystroke appears only once the state comes back updated.
                io.ktor.utils.io.j(
                    value = state.phoneNumber,
                    onValueChange = { onEvent(ForgotPasswordUiEvent.PhoneChanged(it)) },
                    placeholder = "请输入注册时的手机号码",
                    enabled = fieldsEnabled
                )
                val fieldShape = FieldStyle.shape
                val fieldColors = FieldStyle.colors()
                // The code field uses a numeric keyboard and a single line, with the shared
                // FieldStyle shape and colours read just above. Its trailing slot delegates to
                // ScreenContent with index 7, the same state and the same callback.
                OutlinedTextField(
                    value = state.verificationCode,
                    onValueChange = { onEvent(ForgotPasswordUiEvent.CodeChanged(it)) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = fieldsEnabled,
                    placeholder = verificationCodePlaceholder,
                    trailingIcon = { ScreenContent(7, state, onEvent).invoke(currentComposer, 0) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    shape = fieldShape,
                    colors = fieldColors
                )
                // The new-password and confirm fields send separate events. No comparison between
                // them happens here, and the submit button is gated only by state.canSubmit and
                // state.isLoading.
                no.nordicsemi.android.ble.n(
                    value = state.newPassword,
                    onValueChange = { onEvent(ForgotPasswordUiEvent.NewPasswordChanged(it)) },
                    placeholder = "请输入 4-40 位新密码",
                    enabled = fieldsEnabled
                )
                no.nordicsemi.android.ble.n(
                    value = state.confirmPassword,
                    onValueChange = { onEvent(ForgotPasswordUiEvent.ConfirmPasswordChanged(it)) },
                    placeholder = "请再次输入新密码",
                    enabled = fieldsEnabled
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The submit action sends ForgotPasswordUiEvent.Submit. The button also receives
                // canSubmit and isLoading straight from state.
                no.nordicsemi.android.ble.d(
                    "重置密码",
                    { onEvent(ForgotPasswordUiEvent.Submit) },
                    Modifier.fillMaxWidth(),
                    state.canSubmit,
                    state.isLoading,
                    48
                )
                Spacer(modifier = Modifier.height(24.dp))
            }

            7 -> {
                // Case 7 reads the state value during composition, so replacing the MutableState
                // value recomposes this branch. viewModel::dispatch is passed as the event
                // callback, and the padding is applied to the content.
                val paddingValues = p1 as PaddingValues
                val viewModel = secondCapture as ForgotPasswordViewModel
                val state = (firstCapture as MutableState<ForgotPasswordUiState>).value
                io.ktor.utils.io.l(state, viewModel::dispatch, Modifier.padding(paddingValues))
            }

            // Case 8 keys AnimatedContent on the title string. Changing the title crossfades from
            // the old tab's content to the new one, and each side gets the same navigator.
            8 -> {
                val paddingValues = p1 as PaddingValues
                val title = (firstCapture as MutableState<String>).value
                val navigator = secondCapture as NavHostController
                // The transition spec is remembered, so the same spec object is reused across
                // recompositions.
                AnimatedContent(
                    targetState = title,
                    modifier = Modifier.padding(paddingValues),
                    transitionSpec = remember<AnimatedContentTransitionScope<String>.() -> ContentTransform> {
                        { fadeIn() togetherWith fadeOut() }
                    },
                    label = "main_tab"
                ) { tab ->
                    MainTabContent(tab, navigator)
                }
            }

            9 -> {
                // Case 9 hands the RenleRia state and a retry callback straight to deviceList. The
                // argument is ignored.
                val state = firstCapture as RenleRiaUiState
                val onRetry = secondCapture as (Any?) -> Unit
                deviceList(state, onRetry)
            }

            10 -> {
                val navigator = secondCapture as ManagedActivityResultLauncher<String, *>
                val avatarState = firstCapture as MutableState<*>
                io.ktor.util.v("更换头像", { navigator.launch("image/*") }) {
                    AvatarThumbnail(avatarState)
                }
            }

            else -> {
                // The fallback branch reads uiState.value twice. Both reads happen in the same
                // composition pass, so the user info and the loading flag come from the same
                // snapshot. The second capture must be a no-argument callback.
                val uiState = firstCapture as State<ProfileUiState>
                no.nordicsemi.android.ble.p(
                    uiState.value.userInfo,
                    uiState.value.isLoading,
                    secondCapture as () -> Unit
                )
            }
        }
    }
}
