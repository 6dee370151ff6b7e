// Split from SuspendActionLambda.kt (src/main/java/app/task): kinds 3 and 13 are back there. Of the
// rest, 0, 1, 4-11, 14-16, 18-21, 24, 26 and 27 are library code R8 merged into this group (compose
// gestures and pointer input, the FAB elevation animatable, the snackbar timeout, popup positioning,
// the infinite-animation frame loop, the Recomposer's view tag, Coil's AsyncImagePainter, Ktor's
// writer content), reading the libraries' internal members. Kinds 2, 12, 17, 22, 23, 25 and 28
// collect flows through collectors the sources define nowhere (CallbackCollector,
// EventCollectorLambda, NavigationEventCollector, ValueCollector), most on ViewModels they lack as
// well (EventsViewModel, DetailViewModel, FormViewModel, PageViewModel, SheetViewModel), and the last
// kind connects a rope through RenleRiaViewModel members (connector, store) and reducers
// (DeviceStateUpdate, ErrorStateUpdate) that the multi-rope ViewModel does not have. None of them
// can compile.
package app.task

import android.os.Build
import android.util.Log
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import app.base.BaseViewModel
import app.base.UiEvent
import app.ble.ConnectErrors
import app.details.DetailViewModel
import app.device.RopeDevice
import app.events.CallbackCollector
import app.events.EventsViewModel
import app.events.ValueCollector
import app.forms.FormViewModel
import app.forms.NavigationEventCollector
import app.lambdas.CoroutineBlockLambda
import app.lambdas.DeviceStateUpdate
import app.lambdas.PressTapBlockLambda
import app.renleria.RenleRiaUiState
import app.renleria.RenleRiaViewModel
import app.pages.PageViewModel
import app.sheets.SheetViewModel
import app.state.ErrorStateUpdate
import com.obbedex.jump.R
import app.material.d4_2
import androidx.compose.material3.SnackbarData
import app.material.o2_2
import app.material.r2_2
import i0.o1_2
import i0.w1_2
import i0.z1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import q1.b2_2
import q1.g2_2
import q1.t3_2
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * Suspend action selected by [kind]. For some kinds the invocation argument is the receiver
 * scope, for others a second captured value is supplied as [holder].
 */
class SuspendActionLambda : suspend (Any?) -> Any? {
    /**
     * Picks the branch of invoke that runs. A value that matches no listed branch falls to the
     * else branch, which casts captured to RopeDevice and holder to RenleRiaViewModel.
     */
    private val kind: Int
    /**
     * Each branch casts this to the type it needs. A wrong value therefore throws
     * ClassCastException when the action is invoked, not when it is constructed.
     */
    private val captured: Any?
    private val holder: Any?

    constructor(captured: Any?, kind: Int) {
        // This constructor leaves holder null. Kinds that cast holder to a non-null type, such as
        // 2, 4 and 5, need the three-argument constructor instead. Kind 8 accepts a null holder
        // and returns at once.
        this.kind = kind
        this.captured = captured
        this.holder = null
    }

    /**
     * Holder comes first here, so swapping the two arguments silently hands each branch the wrong
     * value.
     */
    constructor(holder: Any?, captured: Any?, kind: Int) {
        this.kind = kind
        this.holder = holder
        this.captured = captured
    }

    /**
     * Casts to generic types such as Animatable<Float, AnimationVector1D> or () -> Unit check only
     * the raw class, so a wrong type argument fails later at first use.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        // Most branches yield Unit. Kinds 22, 24 and 27 return the value of their last expression
        // instead.
        return when (kind) {
            0 -> {
                val scope = receiver as k1.h0_2
                scope.F0(PointerScopeLambda(captured as z.r, null, 0))
                Unit
            }
            1 -> {
                val scope = receiver as k1.h0_2
                // coroutineScope returns only after every child launched inside the block has
                // finished, so kind 1 suspends until all of that work ends.
                coroutineScope(CoroutineBlockLambda(scope, captured as z.r0_2, null, 5))
                Unit
            }
            // Collects until the calling coroutine is cancelled, passing each event to
            // CallbackCollector variant 0. Kinds 23 and 25 do the same with variants 1 and 2.
            2 -> {
                (holder as EventsViewModel).events.collect(CallbackCollector(captured as () -> Unit, 0))
                Unit
            }
            4 -> {
                // The Animatable is read from the c field of holder rather than passed directly.
                val animatable = (holder as f0.u_2).c as Animatable<Float, AnimationVector1D>
                // animateTo suspends until the value reaches 0f. Another animateTo on the same
                // Animatable interrupts it with CancellationException.
                animatable.animateTo(0f, captured as AnimationSpec<Float>)
                Unit
            }
            5 -> {
                val animatable = holder as r2_2
                val elevation = captured as o2_2
                val first = elevation.a
                val second = elevation.b
                val fourth = elevation.d
                val third = elevation.c
                // The c and d fields cross over: elevation.d goes to animatable.c and elevation.c
                // goes to animatable.d. All four fields are set before b() runs, so b() sees the
                // new values together.
                animatable.a = first
                animatable.b = second
                animatable.c = fourth
                animatable.d = third
                animatable.b()
                Unit
            }
            6 -> {
                (holder as r2_2).a(captured as s.j_2)
                Unit
            }
            7 -> {
                val scope = receiver as k1.h0_2
                q.a2_2.d(scope, androidx.compose.foundation.lazy.layout.u0_2(captured as () -> Unit, 3))
                Unit
            }
            8 -> {
                // A null holder ends the action at once, with no delay and no dismissal.
                val data = holder as SnackbarData? ?: return Unit
                val duration = data.a().duration
                val hasAction = data.a().b() != null
                val accessibilityManager = captured as q1.m_2?
                val original = when (o.h_2.b(duration)) {
                    0 -> 4000L
                    1 -> 10000L
                    2 -> Long.MAX_VALUE
                    else -> throw c4.f_2()
                }
                // Stays Long.MAX_VALUE on two paths: API 29+ when the recommendation comes back as
                // Int.MAX_VALUE, and older APIs when an action is shown with touch exploration on.
                var timeout = Long.MAX_VALUE
                if (accessibilityManager != null) {
                    val platformManager = (accessibilityManager as q1.o_2).a
                    // An unbounded duration skips the accessibility query entirely and keeps
                    // Long.MAX_VALUE via the else branch.
                    if (original < 2147483647L) {
                        // Icons and text, plus controls when an action is shown.
                        val flags = if (hasAction) 7 else 3
                        if (Build.VERSION.SDK_INT >= 29) {
                            // For example, original 4000 with no action passes flags 3, and the
                            // returned value becomes the timeout unless it equals Int.MAX_VALUE.
                            val recommended = q1.k1_2.a.a(platformManager, original.toInt(), flags)
                            if (recommended != Int.MAX_VALUE) {
                                timeout = recommended.toLong()
                            }
                        } else if (!hasAction || !platformManager.isTouchExplorationEnabled) {
                            timeout = original
                        }
                    } else {
                        timeout = original
                    }
                } else {
                    timeout = original
                }
                // If the coroutine is cancelled during this delay, dismiss is never reached.
                delay(timeout)
                data.dismiss()
                Unit
            }
            9 -> {
                (holder as Flow<Any?>).collect(i0.r2_2(captured as o1_2, 1))
                Unit
            }
            10 -> {
                // Reposition the popup whenever its anchor moves on screen.
                val scope = receiver as CoroutineScope
                val popup = captured as n2.s_2
                // Runs once per wait on w until the scope is cancelled.
                while (scope.isActive) {
                    // If the context holds an element under b2_2.f, the loop throws
                    // ClassCastException before it waits.
                    if (coroutineContext[b2_2.f] != null) {
                        throw ClassCastException()
                    }
                    i0.r.D(coroutineContext).w(n2.c_2.h)
                    // popup.D is reused in place: the old coordinates are read out before
                    // getLocationOnScreen overwrites the array. For example, old (100, 200) and
                    // new (100, 260) differ, so k() runs; an unchanged position skips the call.
                    val location = popup.D
                    val oldX = location[0]
                    val oldY = location[1]
                    popup.p.getLocationOnScreen(location)
                    if (oldX != location[0] || oldY != location[1]) {
                        popup.k()
                    }
                }
                Unit
            }
            11 -> {
                val scope = receiver as CoroutineScope
                val animation = captured as o.d1_2
                // This loop has no exit. The branch ends only by cancellation or an exception. The
                // duration scale is reread on every pass, so a change applies to the next w call.
                while (true) {
                    val durationScale = o.d_2.m(scope.coroutineContext)
                    i0.r.D(coroutineContext).w(d4_2(animation, durationScale, 2))
                }
            }
            12 -> {
                val viewModel = holder as DetailViewModel
                // The ViewModel is passed to EventCollectorLambda variant 3 together with the
                // NavHostController, as well as being the source of the events.
                viewModel.events.collect(EventCollectorLambda(3, captured as androidx.navigation.NavHostController, viewModel))
                Unit
            }
            14 -> {
                val scope = receiver as k1.h0_2
                val node = captured as p.s_2
                val size = scope.y
                // y packs width in the high 32 bits and height in the low 32 bits. For example,
                // 400 by 300 halves to (200, 150), which is packed again and then converted by
                // z7.c0.d into node.x.c.
                val center = io.ktor.utils.io.d0.j((size shr 32).toInt() / 2, (size and 0xffffffffL).toInt() / 2)
                node.x.c = z7.c0.d((center shr 32).toInt(), (center and 0xffffffffL).toInt())
                val onPress = p.r(node, null, 0)
                val onTap = p.l_2(node, 1)
                val pressScope = q.u0_2(scope)
                // The press and tap handlers both hold node. coroutineScope waits for the block
                // and everything it launches.
                coroutineScope(PressTapBlockLambda(scope, onPress, onTap, pressScope, null))
                Unit
            }
            15 -> {
                val scope = receiver as k1.h0_2
                // Same as kind 0's pattern, but through q.h0_2.f with PointerScopeLambda variant
                // 1.
                q.h0_2.f(scope, PointerScopeLambda(captured as p.d_2, null, 1))
                Unit
            }
            16 -> {
                (holder as s.l_2).b(captured as s.j_2)
                Unit
            }
            17 -> {
                (holder as FormViewModel).events.collect(NavigationEventCollector(captured as androidx.navigation.NavHostController, 0))
                Unit
            }
            18 -> {
                val scope = receiver as k1.h0_2
                val state = captured as q.j0_2
                // When v is false, nothing starts and the branch returns Unit immediately.
                if (state.v) {
                    coroutineScope(NestedBlockLambda(scope, state, null, 16))
                }
                Unit
            }
            19 -> {
                val node = captured as q.k_2
                val requests = node.w
                // The receiving scope's Job is handed to NestedBlockLambda variant 17.
                val job = (receiver as CoroutineScope).coroutineContext.job
                var cancellation: CancellationException? = null
                try {
                    // C is true only while e and requests.e() run. The finally block resets it
                    // whatever the outcome.
                    node.C = true
                    node.t.e(p.x0_2.Default, NestedBlockLambda(node, job, null, 17))
                    requests.e()
                } catch (e: CancellationException) {
                    cancellation = e
                    throw e
                } finally {
                    node.C = false
                    // Receives the cancellation if one occurred, and null otherwise. Any other
                    // exception is not recorded, so it also leads to null.
                    requests.b(cancellation)
                    node.A = false
                }
                Unit
            }
            20 -> {
                val scope = receiver as k1.h0_2
                // PointerScopeLambda variant 2 on q.q0_2, passed through F0 like kind 0.
                scope.F0(PointerScopeLambda(captured as q.q0_2, null, 2))
                Unit
            }
            21 -> {
                val recomposer = holder as z1_2
                val view = captured as View
                try {
                    // The finally block runs whether this call returns, throws or is cancelled.
                    x8.l_2.j(recomposer.r_2, w1_2(2, null, 0))
                } finally {
                    // The tag is cleared only while t3_2.b(view) still yields this recomposer, so
                    // a view now tied to another value keeps its tag.
                    if (t3_2.b(view) == recomposer) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                }
                Unit
            }
            22 -> {
                (holder as SharedFlow<Any?>).collect(ValueCollector(captured as g2_2, 1))
            }
            23 -> {
                (holder as PageViewModel).events.collect(CallbackCollector(captured as () -> Unit, 1))
                Unit
            }
            24 -> {
                // Its result becomes the branch's value, which kind 27 casts to d4.j_2.
                s3.l_2.a(holder as s3.l_2, captured as coil.request.ImageRequest, 1)
            }
            25 -> {
                (holder as SheetViewModel).events.collect(CallbackCollector(captured as () -> Unit, 2))
                Unit
            }
            26 -> {
                // Hands the f field of the receiver to content.e.
                val scope = receiver as io.ktor.utils.io.n0_2
                val content = (captured as s6.a_2).a as h7.e_2
                content.e(scope.f)
                Unit
            }
            27 -> {
                val painter = captured as coil.compose.AsyncImagePainter
                val request = receiver as coil.request.ImageRequest
                // The image loader is read from painter.w once per invocation.
                val imageLoader = painter.w.value as s3.l_2
                val builder = coil.request.ImageRequest.a(request)
                // Target d is set from the painter, and o, p and q are cleared.
                builder.d = t3.j_2(painter)
                builder.o = null
                builder.p = null
                builder.q = null
                val defined = request.y
                // Only when the request left defined.a null does m also get a painter-based
                // t3.j_2.
                if (defined.a == null) {
                    builder.m = t3.j_2(painter)
                    builder.o = null
                    builder.p = null
                    builder.q = null
                }
                if (defined.b == null) {
                    val contentScale = painter.r_2
                    // n1.n_2.c and n1.n_2.d select FIT; every other content scale selects FILL.
                    builder.n = if (contentScale != n1.n_2.c && contentScale != n1.n_2.d) e4.f_2.FILL else e4.f_2.FIT
                }
                // Anything except EXACT, including a null value, becomes INEXACT.
                if (defined.d != e4.d_2.EXACT) {
                    builder.e = e4.d_2.INEXACT
                }
                val updatedRequest = builder.a()
                // Runs kind 24 with the rebuilt request on Dispatchers.Main.immediate, which skips
                // redispatch when already on the main thread.
                val result = withContext(
                    Dispatchers.Main.immediate,
                    SuspendActionLambda(imageLoader, updatedRequest, 24),
                ) as d4.j_2
                // d4.q_2 maps result.a through painter.j into t3.g_2. d4.e_2 does the same into
                // t3.e_2 but keeps a null a as null. Other types throw c4.f_2.
                when (result) {
                    is d4.q_2 -> t3.g_2(painter.j(result.a), result)
                    is d4.e_2 -> t3.e_2(result.a?.let { painter.j(it) }, result)
                    else -> throw c4.f_2()
                }
            }
            28 -> {
                (holder as RenleRiaViewModel).events.collect(NavigationEventCollector(captured as androidx.navigation.NavHostController, 1))
                Unit
            }
            else -> {
                val device = captured as RopeDevice
                val viewModel = holder as RenleRiaViewModel
                // The device state is updated before connect suspends, so observers see the device
                // while the connection attempt runs.
                viewModel.updateState(DeviceStateUpdate(device, 1))
                // A null result counts as success. A non-null result is turned into text by
                // ConnectErrors.describe.
                val result = viewModel.connector.connect(device) as String?
                var error: String? = null
                if (result != null) {
                    error = ConnectErrors.describe(result)
                }
                // Runs on both outcomes, so a success writes null and replaces any earlier error.
                viewModel.updateState(ErrorStateUpdate(error, 5))
                if (error == null) {
                    // The device count is read from the store at log time, after both updates.
                    Log.d(
                        "RenleRiaViewModel",
                        "\u8fde\u63a5\u6210\u529f " + device.name + "; count=" +
                            (viewModel.store.state.value as RenleRiaUiState).devices.size,
                    )
                }
                Unit
            }
        }
    }
}
