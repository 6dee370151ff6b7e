@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.article

import android.util.Log
import app.achievement.toSummary
import app.remote.ApiProvider
import app.remote.StatisticsRequest
import app.session.SessionStore
import data.remote.dto.ApiResponse
import data.remote.dto.TrainingStatisticsDto
import io.ktor.client.call.HttpClientCall
import io.ktor.client.statement.HttpResponse
import java.time.LocalDate
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.channels.BufferOverflow

// Several coroutine bodies share this class; `branch` selects which one runs.
class SuspendBlock : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Selects the body that invokeSuspend runs. It is fixed per instance, and create copies it
     * into each fresh instance.
     */
    @JvmField
    val branch: Int

    /**
     * In branches 0 and 9 this holds the article id or the list index, not a resume state. Neither
     * branch suspends, so the value is never read back as a state.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    var captured: Any? = null

    /**
     * Branch 0 keeps the article id in label and the view model in captured, so create can rebuild
     * it without extra fields.
     */
    constructor(articleId: Int, viewModel: ArticleViewModel, completion: Continuation<Any?>?) : super(2, completion) {
        branch = 0
        label = articleId
        captured = viewModel
    }

    /**
     * Only branch 1 uses this form. Create passes 2 and stores the response argument in captured
     * after construction.
     */
    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        branch = 1
    }

    constructor(captured: Any?, completion: Continuation<Any?>?, branch: Int) : super(2, completion) {
        this.branch = branch
        this.captured = captured
    }

    constructor(listState: v.x_2, index: Int, completion: Continuation<Any?>?) : super(2, completion) {
        branch = 9
        captured = listState
        label = index
    }

    /**
     * Each call gets a new instance carrying the same captured value, so concurrent runs never
     * share label state.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (branch) {
            0 -> SuspendBlock(label, captured as ArticleViewModel, completion as Continuation<Any?>)
            1 -> SuspendBlock(2, completion as Continuation<Any?>).also { it.captured = value }
            2 -> SuspendBlock(captured as i0.b1_2, completion as Continuation<Any?>, 2)
            3 -> SuspendBlock(captured as Function1<*, *>, completion as Continuation<Any?>, 3)
            4 -> SuspendBlock(captured as k1.h0_2, completion as Continuation<Any?>, 4)
            5 -> SuspendBlock(captured as p.b0_2, completion as Continuation<Any?>, 5)
            6 -> SuspendBlock(captured as p.v0_2, completion as Continuation<Any?>, 6)
            7 -> SuspendBlock(captured as q1.v3_2, completion as Continuation<Any?>, 7)
            8 -> SuspendBlock(captured as t3.n_2, completion as Continuation<Any?>, 8)
            9 -> SuspendBlock(captured as v.x_2, label, completion as Continuation<Any?>)
            else -> SuspendBlock(captured as x8.g_2, completion as Continuation<Any?>, 10)
        }

    /**
     * Branches 0 and 9 never suspend, so their result is dropped and Unit is returned. The other
     * branches pass on COROUTINE_SUSPENDED or their value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (branch) {
            0,
            9 -> {
                (create(p1, p2 as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
                return Unit
            }
            else -> return (create(p1, p2 as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (branch) {
            0 -> {
                result.getOrThrow()
                val articleId = label
                val viewModel = captured as ArticleViewModel
                Log.d(
                    "ArticleScreen",
                    "ArticleScreen ====> displayed, articleId=" + articleId + ", viewModel.articleId=" +
                        viewModel.store.uiState.value.articleId
                )
                // Reloads only when the displayed id differs from the one in state, so showing the
                // same article again does not refetch.
                if (viewModel.store.uiState.value.articleId != articleId) {
                    viewModel.reload()
                }
                return Unit
            }
            1 -> {
                val outcome: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val call = (captured as HttpResponse).call
                        // Label must be set before the suspending call, so that a resume lands in
                        // case 1 and reads the call from result.
                        label = 1
                        outcome = io.ktor.util.t_2.i0(call, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> outcome = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return (outcome as HttpClientCall).e()
            }
            2 -> {
                val state = label
                // Only states 0 and 1 are valid. Anything else means resume was called before
                // invoke.
                if (state != 0 && state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (state == 0) {
                    result.getOrThrow()
                    // With no token or user id, nothing is requested. This check runs only on the
                    // first entry, not on resume.
                    if (SessionStore.token == null || SessionStore.userId == null) {
                        return Unit
                    }
                }
                try {
                    val response = if (state == 0) {
                        // LocalDate.toString gives the ISO yyyy-MM-dd form of the device's current
                        // date.
                        val today = LocalDate.now().toString()
                        label = 1
                        (suspend {
                            ApiProvider.service.fetchStatistics(StatisticsRequest("all", today, "", null, 1))
                        }).startCoroutineUninterceptedOrReturn(this).also {
                            if (it === suspended) {
                                return suspended
                            }
                        }
                    } else {
                        // On resume, a failed request is rethrown here, so the catch below also
                        // covers it.
                        result.getOrThrow()
                    }
                    val body = response as ApiResponse
                    // The value is updated only for code 0 with non-null data. Any other response
                    // leaves the previous summary in place.
                    val statistics = body.data as TrainingStatisticsDto?
                    if (body.code == 0 && statistics != null) {
                        (captured as i0.b1_2).setValue(toSummary(statistics.dailyRecords, statistics.totalCount))
                    }
                } catch (e: Exception) {
                    // Any exception is logged and swallowed, so a failed load never cancels the
                    // caller.
                    Log.w("AchievementsScreen", "\u6210\u5c31\u52a0\u8f7d\u5931\u8d25", e)
                }
                return Unit
            }
            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        if (u8.b0_2.j(16L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Runs after the suspending call in state 0 completes, and passes the current
                // System.nanoTime to the callback.
                val onFrame = captured as (Long) -> Any?
                return onFrame.invoke(System.nanoTime())
            }
            4 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val node = captured as k1.h0_2
                        val handler = node.s as Function2<Any?, Any?, Any?>
                        label = 1
                        if (handler.invoke(node, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            5 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val target = (captured as p.b0_2).z
                        label = 1
                        if (target.a(null, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            6 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        if (i0.r.D(context).w(i0.y0_2(1), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // This is read only after the suspension returns. It may be null by then, so it is
                // checked before use.
                val job = (captured as p.v0_2).y
                if (job != null) {
                    (job as p.j1_2).d()
                }
                return Unit
            }
            7 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val field = (captured as q1.v3_2).f
                        label = 1
                        if (field.r_2.j(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            8 -> {
                val target = captured as t3.n_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The source and transform are built once per run. Collection suspends
                        // here until the flow completes.
                        val source = i0.r.P(SnapshotBlock(target, 9))
                        val transform = b0.d0(target, null, 27)
                        val flow: y8.f_2 = y8.k_2(
                            q6.a_2(transform, null),
                            source,
                            EmptyCoroutineContext,
                            -2,
                            BufferOverflow.SUSPEND
                        )
                        val collector = t3.i_2(target)
                        label = 1
                        if (flow.a(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            9 -> {
                result.getOrThrow()
                val listState = captured as v.x_2
                val index = label
                val position = listState.a
                // Moves to the given index with offset 0. The e field is then cleared, so earlier
                // state is not reapplied.
                position.a(index, 0)
                position.e = null
                val prefetch = listState.p
                (prefetch.a as l.r).a()
                prefetch.b = androidx.compose.foundation.lazy.layout.e0.a
                val remeasurement = listState.l
                // Remeasurement is requested only when l is non-null. Otherwise the jump waits for
                // the next layout pass.
                remeasurement?.j()
                return Unit
            }
            else -> {
                // Covers branch 10, which create builds for every branch value not listed above.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val flow = captured as x8.g_2
                        label = 1
                        if (flow.a(y8.o_2.f, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
