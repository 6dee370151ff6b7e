/*
 * Builds the Compose pieces of an account settings page and gathers small helpers for views, HTTP
 * logging and sets. SettingsScreen reads its state from AccountBindViewModel, passes that state to
 * AccountScreenContent, and shows each dialog or toast from flags and messages in that state.
 * Button presses go back to the ViewModel or up to the caller's callbacks. The logging helpers all
 * write to one StringBuilder: logResponse adds the status lines and then the sorted headers, and
 * appendBody adds the body text. The file-level suppression lets this code call members that are
 * normally hidden from it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.debug

import android.os.Build
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obbedex.jump.R
import app.feedback.AccountBindViewModel
import app.feedback.AccountScreenContent
import app.theme.AppPalette
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.charset
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readText
import io.ktor.utils.io.readRemaining
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Method

var enabled: Boolean = false
var cachedMethod: Method? = null

/**
 * Uses offset as the left and top edges and adds size to get the right and bottom edges, so offset
 * (10, 20) with size (30, 40) gives Rect(10, 20, 40, 60).
 */
fun toRect(offset: Offset, size: Size): Rect = Rect(
    offset.x,
    offset.y,
    offset.x + size.width,
    offset.y + size.height,
)

/**
 * Puts the title on the left and the subtitle, with an optional chevron, on the right. When
 * enabled is false, no clickable modifier is added at all, so the row does not react to taps.
 */
@Composable
fun MenuItem(
    title: String, subtitle: String, showArrow: Boolean, enabled: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (enabled) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title, fontSize = 16.sp, color = AppPalette.textPrimary)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The end padding is added only when the arrow follows, so without an arrow the
            // subtitle sits flush against the row's right padding.
            Text(subtitle, fontSize = 14.sp, color = AppPalette.textSecondary, modifier = Modifier.padding(end = if (showArrow) 4.dp else 0.dp))
            if (showArrow) {
                Icon(Icons.Filled.ChevronRight, contentDescription = null, tint = AppPalette.textSecondary)
            }
        }
    }
}

/**
 * Unlike MenuItem, this always attaches clickable and gates it with its enabled flag, and it
 * always shows the chevron. The value text is left out when it is null or blank, for example "  ".
 */
@Composable
fun InfoCard(title: String, value: String?, enabled: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title, fontSize = 16.sp, color = AppPalette.textPrimary)
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (!value.isNullOrBlank()) {
                Text(value, fontSize = 14.sp, color = AppPalette.textSecondary, modifier = Modifier.padding(end = 4.dp))
            }
            Icon(Icons.Filled.ChevronRight, contentDescription = null, tint = AppPalette.textSecondary)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    onBack: () -> Unit,
    onBindClick: () -> Unit = {},
    onUnbindClick: () -> Unit = {},
    onCheckClick: (String) -> Unit = {},
    onFeedbackClick: () -> Unit = {},
    onPrivacyClick: () -> Unit = {},
    onTermsClick: () -> Unit = {},
    viewModel: AccountBindViewModel = androidx.lifecycle.viewmodel.compose.viewModel()
) {
    LaunchedEffect(Unit) { }
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // The six option labels are built here and passed unchanged to AccountScreenContent, which
    // decides how to show them.
    val options = listOf("邀请好友", "关于", "检查更新", "意见与反馈", "隐私政策", "服务条款")

    // 按规则计算下方模块是否可点击
    val bottomClickable = uiState.mobileBound || uiState.wechatBound

    // Keyed on the ViewModel, so this collector restarts only if a different ViewModel instance is
    // supplied. A true event runs onPrivacyClick and a false one runs onTermsClick.
    LaunchedEffect(viewModel) {
        viewModel.documentRequests.collect { isPrivacyPolicy ->
            if (isPrivacyPolicy) onPrivacyClick() else onTermsClick()
        }
    }

    // The effect runs again whenever the message value changes. After showing a non-empty message,
    // it asks the ViewModel to clear it.
    LaunchedEffect(uiState.toastMessage) {
        val message = uiState.toastMessage
        if (!message.isNullOrEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            viewModel.clearToastMessage()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("") },
                navigationIcon = {
                    Icon(Icons.Filled.ChevronRight, contentDescription = null, modifier = Modifier.clickable(onClick = onBack), tint = Color.Unspecified)
                }
            )
        },
        containerColor = AppPalette.pageBackground
    ) { paddingValues ->
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // AccountScreenContent returns something that takes padding, and it is called right
            // away with empty PaddingValues because the surrounding Column already applies the
            // Scaffold's padding.
            AccountScreenContent(
                uiState = uiState,
                bottomClickable = bottomClickable,
                viewModel = viewModel,
                onBindClick = onBindClick,
                onUnbindClick = onUnbindClick,
                onCheckClick = onCheckClick,
                onFeedbackClick = onFeedbackClick,
                options = options
            )(PaddingValues())
        }
    }

    // Cancel and outside-tap both call dismissLogoutDialog. Confirm calls only logout, so whether
    // the dialog closes depends on the state the ViewModel emits afterward.
    if (uiState.showLogoutDialog) {
        AlertDialog(
            onDismissRequest = { viewModel.dismissLogoutDialog() },
            confirmButton = {
                TextButton(onClick = { viewModel.logout() }) { Text("确定") }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.dismissLogoutDialog() }) { Text("取消") }
            },
            title = { Text("退出登录") },
            text = { Text("确定要退出登录吗？") },
        )
    }

    if (uiState.showDeleteAccountDialog) {
        AlertDialog(
            onDismissRequest = { viewModel.dismissDeleteAccountDialog() },
            confirmButton = {
                TextButton(onClick = { viewModel.deleteAccount() }) { Text("确定") }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.dismissDeleteAccountDialog() }) { Text("取消") }
            },
            title = { Text("注销账号") },
            text = { Text("注销后账号数据将无法恢复，确定继续吗？") },
        )
    }

    // Copying the message into a local val lets the null check smart-cast it for use inside the
    // dialog lambda. That cast cannot be made on the delegated uiState property.
    val errorMessage = uiState.errorMessage
    if (errorMessage != null) {
        AlertDialog(
            onDismissRequest = { viewModel.clearErrorMessage() },
            confirmButton = {
                TextButton(onClick = { viewModel.clearErrorMessage() }) { Text("确定") }
            },
            title = { Text("提示") },
            text = { Text(errorMessage) },
        )
    }
}

/**
 * Creates the manager on first use and stores it in the view's tag, so later calls for the same
 * view get the same instance.
 */
private fun unhandledKeyEventManager(view: View): UnhandledKeyEventManager {
    return view.getTag(R.id.tag_unhandled_key_event_manager) as UnhandledKeyEventManager? ?: run {
        val newManager = UnhandledKeyEventManager()
        view.setTag(R.id.tag_unhandled_key_event_manager, newManager)
        newManager
    }
}

/**
 * Does work only below API 28; on P and newer it returns false straight away. It returns true only
 * when a view was recorded for the event's key code.
 */
internal fun View.handleUnhandledKeyEvent(event: KeyEvent): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return false

    val keyEventDispatchTarget = unhandledKeyEventManager(this)
    val lastDispatched = keyEventDispatchTarget.lastListenerDispatchedToWeakReference
    // The same KeyEvent object arriving twice is rejected here, so one dispatch is not handled
    // twice. A weak reference is used so the event is not kept alive.
    if (lastDispatched != null && lastDispatched.get() === event) return false

    keyEventDispatchTarget.lastListenerDispatchedToWeakReference = WeakReference(event)

    if (keyEventDispatchTarget.pressedListeners == null) {
        keyEventDispatchTarget.pressedListeners = SparseArray<WeakReference<View>>()
    }
    val pressedListeners = keyEventDispatchTarget.pressedListeners!!

    // Dispatch to the view that received the key press.
    var previousWeakReference: WeakReference<View>? = null
    // On key release, the entry for that key code is taken out, so the record ends when the key
    // goes up. For other actions, the lookup below reads the entry and leaves it in place.
    if (event.action == KeyEvent.ACTION_UP) {
        val index = pressedListeners.indexOfKey(event.keyCode)
        if (index >= 0) {
            previousWeakReference = pressedListeners.valueAt(index)
            pressedListeners.removeAt(index)
        }
    }
    if (previousWeakReference == null) {
        previousWeakReference = pressedListeners[event.keyCode]
    }
    if (previousWeakReference == null) return false

    val pressedView = previousWeakReference.get()
    // A view that has been collected or detached skips the listener step, but the method still
    // returns true.
    if (pressedView != null && pressedView.isAttachedToWindow) {
        val listeners = pressedView.getTag(R.id.tag_unhandled_key_listeners) as ArrayList<*>?
        if (listeners != null) {
            val lastIndex = listeners.size - 1
            if (lastIndex >= 0) {
                // No listener type is available here, so any registered listener fails the cast.
                listeners[lastIndex]!!
                throw ClassCastException()
            }
        }
    }
    return true
}

/**
 * Writes one line in the form "-> Accept: text/html" followed by a newline.
 */
@Throws(IOException::class)
internal fun StringBuilder.appendHeader(key: String, value: String) {
    this.append("-> $key: $value").append('\n')
}

@Throws(IOException::class)
internal fun StringBuilder.appendHeaders(headers: Set<Map.Entry<String, List<String>>>, sanitizedHeaders: List<*>) {
    for ((key, values) in headers.toList().sortedBy { it.key }) {
        val iterator = sanitizedHeaders.iterator()
        // No sanitizer type is available here, so any sanitizer entry fails.
        if (iterator.hasNext()) {
            iterator.next()
            throw ClassCastException()
        }
        appendHeader(key, values.joinToString("; "))
    }
}

/**
 * Takes the charset from the content type, or uses UTF-8 when there is none. The channel is read
 * to its end, so it is consumed. The text ends with "BODY END" and no trailing newline.
 */
internal suspend fun StringBuilder.appendBody(contentType: ContentType?, channel: ByteReadChannel) {
    this.append("BODY Content-Type: $contentType").append('\n')
        .append("BODY START").append('\n')
    val charset = contentType?.charset() ?: Charsets.UTF_8
    // runCatching turns any read or decode failure into null, which the next line replaces with
    // the placeholder text.
    val responseText = runCatching { channel.readRemaining().readText(charset = charset) }.getOrNull()
    this.append(responseText ?: "[response body omitted]").append("\nBODY END")
}

/**
 * Each info line appears only when level.info is set, and the header block only when level.headers
 * is set. The body is not written here; appendBody does that separately.
 */
@Throws(IOException::class)
internal fun StringBuilder.logResponse(response: HttpResponse, level: LogLevel, sanitizedHeaders: List<*>) {
    if (level.info) append("RESPONSE: " + response.status).append('\n')
    if (level.info) append("METHOD: " + response.request.method).append('\n')
    if (level.info) append("FROM: " + response.request.url).append('\n')
    if (level.headers) {
        append("COMMON HEADERS").append('\n')
        appendHeaders(response.headers.entries(), sanitizedHeaders)
    }
}

/**
 * Sizes the new set for one more element. Insertion order is kept with the receiver's elements
 * first, and adding an element already present leaves the contents unchanged, so {1, 2} plus 2
 * gives {1, 2}.
 */
internal fun <T> Set<T>.plusElement(element: T): LinkedHashSet<T> {
    val result = LinkedHashSet<T>(mapCapacity(size + 1))
    result.addAll(this)
    result.add(element)
    return result
}

/**
 * For a Collection, the capacity comes from the exact sum of both sizes. For any other Iterable,
 * whose size is unknown, it uses double the receiver's size, so a 3-element set gets capacity from
 * 6. Duplicates collapse, and the order is receiver elements first, then new ones.
 */
internal fun <T> Set<T>.plusElements(elements: Iterable<T>): LinkedHashSet<T> {
    val result = LinkedHashSet<T>(mapCapacity(when (elements) {
        is Collection<*> -> size + elements.size
        else -> size * 2
    }))
    result.addAll(this)
    result.addAll(elements)
    return result
}
