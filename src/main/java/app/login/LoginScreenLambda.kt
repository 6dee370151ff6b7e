/*
 * Draws one of two column bodies from a single captured set of values, chosen by a private mode
 * number that each public constructor fixes. The login body reads a LoginUiState and turns user
 * input into numbered ForwardingCallback and ForwardingAction objects that pass it on to the event
 * handler. The data body reads four shared state holders: loading, error, a retry counter and jump
 * statistics. It picks one panel by a fixed priority and shows the totals. Both bodies must be
 * called from inside a ColumnScope, because the login body places its animated fields in that
 * scope.
 */
package app.login

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.auth.FocusedAction
import app.content.StateLabel
import app.data.JumpStats
import app.events.ForwardingAction
import app.events.ForwardingCallback
import app.fields.FieldShape
import app.fields.fieldColors
import app.icons.moreIcon
import app.profile.ProfileSlots
import app.stats.RetryAction
import app.theme.AccentColor
import app.theme.ButtonContainerColor
import app.theme.SecondaryTextColor
import app.theme.TitleTextColor
import com.obbedex.jump.R
import io.ktor.utils.io.b0_2
import no.nordicsemi.android.ble.e_2
import app.ui.formatElapsed

// Mode 0 renders the login form; mode 1 renders the profile data card and reuses the
// captured fields for its loading, error, retry and statistics states.
class LoginScreenLambda private constructor(
    private val mode: Int,
    private val isBound: Boolean,
    private val onAction: () -> Unit,
    private val state: Any?,
    private val onEvent: Any?,
    private val onLinkClick: Any?,
    private val focusManager: Any?
) {

    /**
     * Builds the data card (mode 1). The four state holders are kept in the untyped slots state,
     * onEvent, onLinkClick and focusManager, in that order, and invoke casts them back from the
     * same slots.
     */
    constructor(
        isBound: Boolean,
        onAction: () -> Unit,
        loadingState: MutableState<Boolean>,
        errorState: MutableState<String?>,
        retryTrigger: MutableIntState,
        statsState: MutableState<JumpStats?>
    ) : this(1, isBound, onAction, loadingState, errorState, retryTrigger, statsState)

    /**
     * Builds the login form (mode 0). Each argument goes into the slot of the same name, so invoke
     * can cast them back directly.
     */
    constructor(
        isBound: Boolean,
        state: LoginUiState,
        onEvent: Function1<*, Unit>,
        focusManager: FocusManager,
        onAction: () -> Unit,
        onLinkClick: Function1<*, Unit>
    ) : this(0, isBound, onAction, state, onEvent, onLinkClick, focusManager)

    /**
     * Chooses a body by mode: 0 gives the login form and every other value gives the data card.
     * The casts are unchecked, so they hold only because the private constructor can be reached
     * just through the two constructors above.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: ColumnScope) {
        when (mode) {
            0 -> {
                val state = state as LoginUiState
                val onEvent = onEvent as Function1<*, Unit>
                val focusManager = focusManager as FocusManager
                // Shared by the main login button and the alternate login button, so the two stay
                // the same height.
                val buttonHeight = 48.dp
                Image(
                    painter = painterResource(R.drawable.longhua_logo),
                    contentDescription = "晨星运动",
                    modifier = Modifier.size(104.dp)
                )
                Spacer(modifier = Modifier.height(12.dp))
                // Picks one of three titles. When the form is bound and the nickname is "  Tom "
                // after trimming to "Tom", the nickname is put into the bind prompt. When the form
                // is bound and the nickname trims to empty, a generic bind prompt is shown. When
                // the form is not bound, a welcome line is shown.
                val titleText = if (isBound) {
                    val nickname = state.wechatNickname.trim()
                    if (nickname.isNotEmpty()) {
                        "微信账号 $nickname 需绑定手机号"
                    } else {
                        "请绑定手机号完成微信登录"
                    }
                } else {
                    "晨星运动欢迎您!"
                }
                Text(
                    text = titleText,
                    color = TitleTextColor,
                    fontWeight = FontWeight(700),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineSmall
                )
                Spacer(modifier = Modifier.height(40.dp))
                // Receives the phone number, a callback forwarding with code 23 and a placeholder.
                // The callback is remembered with onEvent as its key, so the same instance
                // survives recomposition until the handler changes.
                b0_2.j(
                    state.phoneNumber,
                    remember(onEvent) { ForwardingCallback(23, onEvent) },
                    "请输入手机号码"
                )
                Spacer(modifier = Modifier.height(12.dp))
                // A bound form always shows the code field. An unbound form shows whichever field
                // group matches the selected login method.
                if (isBound) {
                    OutlinedTextField(
                        value = state.bindReceiverCode,
                        onValueChange = remember(onEvent) { ForwardingCallback(24, onEvent) },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = LoginSlots.codePlaceholder,
                        trailingIcon = { CodeFieldTrailing(state, onEvent, 0)() },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true,
                        shape = FieldShape,
                        colors = fieldColors()
                    )
                } else {
                    // Both groups sit in the outer column's scope, so showing or hiding one is
                    // animated in place. The two conditions exclude each other, so at most one
                    // group is visible at a time.
                    scope.AnimatedVisibility(visible = state.loginMethod == LoginMethod.PASSWORD) {
                        LoginMethodFields(state, onEvent, 0)(this)
                    }
                    scope.AnimatedVisibility(visible = state.loginMethod == LoginMethod.SMS_CODE) {
                        LoginMethodFields(state, onEvent, 1)(this)
                    }
                }
                Spacer(modifier = Modifier.height(4.dp))
                // A bound form has a single right-aligned text button forwarding code 21. An
                // unbound form spreads two buttons apart: onAction on the left, and a code-22
                // action on the right whose label depends on the state.
                if (isBound) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End
                    ) {
                        TextButton(
                            onClick = remember(onEvent) { ForwardingAction(21, onEvent) },
                            content = LoginSlots.bindTextButtonLabel
                        )
                    }
                } else {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        TextButton(onClick = onAction, content = LoginSlots.leftTextButtonLabel)
                        TextButton(onClick = remember(onEvent) { ForwardingAction(22, onEvent) }) {
                            StateLabel(state, 6)(this)
                        }
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                // The terms checkbox appears only on an unbound form, which then gets 20 dp of
                // extra space before the submit button. A bound form gets 12 dp instead, so the
                // spacing matches the extra row.
                if (!isBound) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Checkbox(
                            checked = state.agreedToTerms,
                            onCheckedChange = remember(onEvent) { ForwardingCallback(25, onEvent) },
                            colors = CheckboxDefaults.colors(
                                checkedColor = AccentColor,
                                uncheckedColor = SecondaryTextColor
                            )
                        )
                        // The onLinkClick slot is cast back to a one-argument function here. This
                        // holds only for mode 0.
                        e_2.o(onLinkClick as Function1<*, Unit>)
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                } else {
                    Spacer(modifier = Modifier.height(12.dp))
                }
                // Passes in order: the label for the bound or unbound form, the click action, the
                // modifier, enabled as the inverse of loginDisabled, the submitting flag and the
                // shared height. The action is keyed on isBound as well, so switching between
                // bound and unbound rebuilds it with the right flag.
                e_2.d(
                    if (isBound) "绑定并登录" else "登录",
                    remember(focusManager, isBound, onEvent) { LoginClickAction(focusManager, isBound, onEvent) },
                    Modifier.fillMaxWidth(),
                    !state.loginDisabled,
                    state.isSubmitting,
                    buttonHeight
                )
                // Shown only when the form is not bound. It is disabled while a submit is in
                // progress, and then shows dimmed copies of its normal colors at 0.4 and 0.8
                // alpha.
                if (!isBound) {
                    Spacer(modifier = Modifier.height(12.dp))
                    Button(
                        onClick = remember(focusManager, onEvent) { FocusedAction(focusManager, onEvent, 1) },
                        modifier = Modifier.fillMaxWidth().height(buttonHeight),
                        enabled = !state.isSubmitting,
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = ButtonContainerColor,
                            contentColor = Color.White,
                            disabledContainerColor = ButtonContainerColor.copy(alpha = 0.4f),
                            disabledContentColor = Color.White.copy(alpha = 0.8f)
                        ),
                        elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
                        content = LoginSlots.alternateLoginLabel
                    )
                }
            }
            else -> {
                // Reverses the mapping of the mode-1 constructor. Each untyped slot is cast back
                // to the state holder stored in it.
                val loadingState = state as MutableState<Boolean>
                val errorState = onEvent as MutableState<String?>
                val retryTrigger = onLinkClick as MutableIntState
                val statsState = focusManager as MutableState<JumpStats?>
                // The whole card is clickable only when bound, and only then does the header show
                // the more icon.
                val baseModifier = if (isBound) Modifier.clickable(onClick = onAction) else Modifier
                Column(
                    modifier = baseModifier.padding(16.dp)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = "我的数据",
                            fontWeight = FontWeight(700)
                        )
                        Spacer(modifier = Modifier.weight(1.0f))
                        if (isBound) {
                            Icon(
                                imageVector = moreIcon,
                                contentDescription = "More data",
                                tint = SecondaryTextColor
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    // The panel follows this priority: loading, then error, then the statistics.
                    // The first two panels apply only when the card is not bound. A bound card
                    // always shows the statistics, even while loading.
                    if (loadingState.value && !isBound) {
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(20.dp),
                                color = AccentColor,
                                strokeWidth = 2.dp
                            )
                            Spacer(modifier = Modifier.width(12.dp))
                            Text(
                                text = "统计加载中…",
                                color = SecondaryTextColor
                            )
                        }
                    } else if (errorState.value != null && !isBound) {
                        Column(modifier = Modifier.fillMaxWidth()) {
                            Text(
                                text = errorState.value ?: "",
                                color = SecondaryTextColor,
                                style = MaterialTheme.typography.bodyMedium
                            )
                            TextButton(
                                onClick = remember { RetryAction(retryTrigger, 1) },
                                content = ProfileSlots.retryLabel
                            )
                        }
                    } else {
                        // Three columns with equal weight. A missing JumpStats or a missing total
                        // shows 0. Seconds go through formatElapsed, so 0 seconds when nothing is
                        // loaded are formatted rather than printed raw.
                        Row {
                            e_2.s(
                                "累计跳绳",
                                (statsState.value?.totalJumps ?: 0).toString(),
                                Modifier.weight(1.0f)
                            )
                            e_2.s(
                                "训练时长",
                                formatElapsed(statsState.value?.totalSeconds ?: 0),
                                Modifier.weight(1.0f)
                            )
                            e_2.s(
                                "燃烧千卡",
                                (statsState.value?.totalCalories ?: 0).toString(),
                                Modifier.weight(1.0f)
                            )
                        }
                        // This is reached with an error only when the card is bound, because an
                        // unbound card with an error takes the branch above. Here the error sits
                        // below the totals with an inline retry button, a RetryAction with code 2.
                        if (errorState.value != null) {
                            Spacer(modifier = Modifier.height(8.dp))
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    text = errorState.value ?: "",
                                    modifier = Modifier.weight(1.0f),
                                    color = SecondaryTextColor,
                                    style = MaterialTheme.typography.bodySmall
                                )
                                TextButton(
                                    onClick = remember { RetryAction(retryTrigger, 2) },
                                    content = ProfileSlots.inlineRetryLabel
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
