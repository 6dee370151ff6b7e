/*
 * Packs a set of unrelated one-argument operations into one function class, picked by the integer
 * kind given at construction. Most kinds are state reducers: the captured target is an event,
 * snapshot, device or user, the argument is the current UI state, and the result is a copy with
 * some fields replaced. Other kinds run a side effect and return Unit, compare two values, or
 * render a collection element, map entry or type projection as text. Any kind above 19 falls to
 * the map-entry branch. A target or argument of the wrong type for its kind fails with
 * ClassCastException at the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.article

import data.remote.dto.UserInfo
import app.ble.ConnectionState
import app.ble.RenleRiaBleSnapshot
import app.course.RecentCourseItem
import app.devices.MyDevicesUiState
import app.device.RopeDevice as ConnectDevice
import app.login.LoginMode
import app.login.LoginUiState
import app.remote.Failed
import app.remote.NeedBindMobile
import app.renleria.RenleRiaUiState
import app.galdelin.GattUiSnapshot
import app.galdelin.GaldeLinUiState
import app.feedback.SettingsUiState
import app.achievement.ItemContentLambda as RouteContentLambda
import com.obbedex.jump.data.bluetooth.brand.RopeBrand
import com.obbedex.jump.data.bluetooth.brand.RopeBrandRegistry
import io.runtime.mcumgr.transfer.UploadCallback
import io.runtime.mcumgr.transfer.UploadResult
import io.runtime.mcumgr.transfer.Uploader
import a1.d
import a1.e
import e9.f
import q8.a
import q8.b
import v3.p
import w8.p

/**
 * Function of one argument; [kind] selects which operation is run with the captured [target].
 */
class SwitchedFunction(val target: Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * Builds the kind-5 function around the mutex; the continuation is accepted but not stored, so
     * only the mutex is kept as target.
     */
    constructor(mutex: kotlinx.coroutines.sync.Mutex, continuation: kotlinx.coroutines.CancellableContinuation<*>) : this(mutex, 5)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                (target as ArticleViewModel).updateState(ErrorReducer(value as Throwable, 0))
                return Unit
            }

            1 -> {
                // The State is read twice, once per layer call, and its value must be a Number;
                // both calls receive it as a Float.
                val scale = target as androidx.compose.runtime.State<*>
                val layer = value as androidx.compose.ui.graphics.GraphicsLayerScope
                layer.d((scale.value as Number).toFloat())
                layer.e((scale.value as Number).toFloat())
                return Unit
            }

            2 -> {
                val snapshot = target as GattUiSnapshot
                val state = value as GaldeLinUiState
                // Unchecked cast: the snapshot's list is assumed to hold only RopeDevice entries.
                val devices = snapshot.connectedDevices as List<app.device.RopeDevice>
                val connectionState = snapshot.connectionState
                val connecting = ConnectionState.CONNECTING
                // isConnecting is true only while the snapshot reports CONNECTING. The earlier
                // target address survives only in that case and becomes null for any other state.
                // Devices and state always come from the snapshot.
                return state.copy(
                    isConnecting = connectionState == connecting,
                    connectingDeviceAddress = if (connectionState == connecting) state.connectingDeviceAddress else null,
                    connectedDevices = devices,
                    connectionState = connectionState
                )
            }

            3 -> {
                val event = target as ConnectDevice
                // Starts a connection attempt for the captured device: its address is recorded and
                // any earlier error is cleared.
                return (value as GaldeLinUiState).copy(
                    isConnecting = true,
                    connectingDeviceAddress = event.address,
                    connectionState = ConnectionState.CONNECTING,
                    error = null
                )
            }

            4 -> {
                val items = target as ArrayList<*>
                val scope = value as androidx.compose.foundation.lazy.LazyListScope
                val size = items.size
                // The same captured list supplies the item count and the item content, so both see
                // one list at call time.
                val itemContent = RouteContentLambda(items, 0)
                u.e_2.p(scope, size, q0.a_2(-1841737130, itemContent, true))
                return Unit
            }

            // Reached through the secondary constructor; the argument is ignored and only the
            // mutex is used.
            5 -> {
                (target as kotlinx.coroutines.sync.Mutex).f(null)
                return Unit
            }

            6 -> {
                // The argument must be a ConnectionState; each call forwards that one state to the
                // producer's channel.
                val producer = target as kotlinx.coroutines.channels.ProducerScope<Any?>
                (producer as kotlinx.coroutines.channels.SendChannel<Any?>).p(value as ConnectionState)
                return Unit
            }

            7 -> {
                // Returns a Boolean, with brand equality decided by the registry rather than by
                // equals.
                return RopeBrandRegistry.isSameBrand(target as RopeBrand, value as RopeBrand)
            }

            8 -> {
                val item = target as RecentCourseItem
                val other = value as RecentCourseItem
                // Both id and type must match, so two items with the same courseId but different
                // types count as different.
                return other.courseId == item.courseId && other.type == item.type
            }

            9 -> {
                return Uploader.b(target as Uploader, value as UploadResult)
            }

            10 -> {
                return Uploader.a(target as UploadCallback, value as Throwable)
            }

            11 -> {
                val projection = value as kotlin.reflect.KTypeProjection
                val variance = projection.a
                val type = projection.b
                // A null variance marks a star projection, which prints as "*".
                if (variance == null) {
                    return "*"
                }
                val text = type.toString()
                // Ordinals follow KVariance order INVARIANT, IN, OUT: for example, an OUT
                // projection of String prints as "out kotlin.String", while an invariant one
                // prints only the type.
                return when (variance.ordinal) {
                    0 -> text
                    1 -> "in $text"
                    2 -> "out $text"
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            12 -> {
                val event = target as NeedBindMobile
                val state = value as LoginUiState
                val bindData = event.bindData
                val bindTicket = bindData.bindTicket
                val nickname = bindData.nickname
                val message = event.message
                // A blank message is replaced with fixed text. The mode switches
                // to SMS code and carries the bind ticket and the WeChat nickname.
                val loginError = if (message.isBlank()) "\u8bf7\u7ed1\u5b9a\u624b\u673a\u53f7\u5b8c\u6210\u767b\u5f55" else message
                // Loading stops because the login request has ended with this event.
                return state.copy(
                    isLoading = false,
                    loginMode = LoginMode.SMS_CODE,
                    wechatBindTicket = bindTicket,
                    wechatNickname = nickname,
                    error = loginError
                )
            }

            13 -> {
                val event = target as Failed
                // Only loading and error change; the login mode and all other fields stay as they
                // were.
                return (value as LoginUiState).copy(
                    isLoading = false,
                    error = event.message
                )
            }

            14 -> {
                val navController = target as androidx.navigation.NavHostController
                val courseId = value as String
                // The course id is appended unescaped to the route, so "abc" navigates to
                // "workout_detail/abc".
                navController.navigate("workout_detail/$courseId")
                return Unit
            }

            15 -> {
                val snapshot = target as RenleRiaBleSnapshot
                val state = value as RenleRiaUiState
                // A non-null snapshot error replaces the current one; a null snapshot error keeps
                // the existing error. Sessions and scanning always come from the snapshot.
                return state.copy(
                    error = snapshot.errorMessage ?: state.error,
                    sessions = snapshot.sessions,
                    isScanning = snapshot.isScanning
                )
            }

            16 -> {
                (target as coil.disk.DiskLruCache).p = true
                return Unit
            }

            17 -> {
                // Devices and other fields are left untouched; both progress flags are cleared and
                // a fixed error text is set.
                return (value as MyDevicesUiState).copy(
                    isConnecting = false,
                    error = "\u9700\u8981\u6388\u4e88\u84dd\u7259\u548c\u4f4d\u7f6e\u6743\u9650\u624d\u80fd\u626b\u63cf\u8bbe\u5907",
                    isScanning = false
                )
            }

            18 -> {
                val user = target as UserInfo
                // Copies only the mobile and bound flag from the user; all other settings fields
                // stay unchanged.
                return (value as SettingsUiState).copy(
                    mobile = user.mobile,
                    wechatBound = user.wechatBound
                )
            }

            19 -> {
                val collection = target as kotlin.collections.AbstractCollection<*>
                // An element that is the collection itself prints as "(this Collection)", so a
                // self-containing collection does not recurse forever.
                return if (value === collection) "(this Collection)" else value.toString()
            }

            else -> {
                val map = target as kotlin.collections.AbstractMap<*, *>
                val entry = value as Map.Entry<*, *>
                val builder = StringBuilder()
                val key = entry.key
                // Key and value are each checked for being the map itself. For example, key "a"
                // with the map as its value gives "a=(this Map)".
                val keyBuilder = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val entryValue = entry.value
                return keyBuilder.append(if (entryValue !== map) entryValue.toString() else "(this Map)").toString()
            }
        }
    }
}
