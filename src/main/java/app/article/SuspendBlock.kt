/*
 * Runs two screen-side coroutine bodies chosen by `branch`. Branch 0 logs an article display and
 * reloads the view model's article when its id differs from the requested one. Branch 2 fetches
 * training statistics for the current session and writes a summary into a Compose `MutableState`.
 * `create` builds a fresh instance that carries the captured values, `invoke` creates one and
 * starts it, and `invokeSuspend` runs the chosen body. `label` holds the article id in branch 0
 * and the resume step in branch 2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.article

import android.util.Log
import androidx.compose.runtime.MutableState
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
     * Fixed at construction; `create` and `invokeSuspend` both dispatch on it.
     */
    @JvmField
    val branch: Int

    /**
     * Branch 0 stores the requested article id here; branch 2 uses it as the step, 0 before the
     * fetch and 1 after it resumes.
     */
    @JvmField
    var label: Int = 0

    /**
     * Holds the `ArticleViewModel` for branch 0 or the target `MutableState` for branch 2.
     */
    @JvmField
    var captured: Any? = null

    constructor(articleId: Int, viewModel: ArticleViewModel, completion: Continuation<Any?>?) : super(2, completion) {
        branch = 0
        label = articleId
        captured = viewModel
    }

    /**
     * Leaves `label` and `captured` at their defaults.
     */
    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        branch = 1
    }

    constructor(captured: Any?, completion: Continuation<Any?>?, branch: Int) : super(2, completion) {
        this.branch = branch
        this.captured = captured
    }

    /**
     * Copies the captured values into a new instance with the caller's continuation, so each
     * `invoke` runs on its own state.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (branch) {
            0 -> SuspendBlock(label, captured as ArticleViewModel, completion as Continuation<Any?>)
            2 -> SuspendBlock(captured as MutableState<*>, completion as Continuation<Any?>, 2)
            // The other branches are library coroutine bodies (Ktor's response saving, Compose's
            // frame clock, pointer input, lazy-list scrolling, snapshot flows) that R8 merged into
            // this group. The real libraries run them; their decompiled copies wait in
            // pending/app/article/SuspendBlockLibrary.kt.
            else -> throw NoWhenBranchMatchedException()
        }

    /**
     * The branch 0 body never suspends, so the caller gets `Unit` directly; other branches may
     * return `COROUTINE_SUSPENDED`.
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
                        (viewModel.uiState.value as ArticleUiState).articleId
                )
                // Reloads only on a mismatch; if the requested id is already loaded, recomposition
                // causes no extra load.
                if ((viewModel.uiState.value as ArticleUiState).articleId != articleId) {
                    viewModel.loadArticle()
                }
                return Unit
            }
            2 -> {
                val state = label
                // Any step other than 0 or 1 means the coroutine was resumed without starting.
                if (state != 0 && state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (state == 0) {
                    result.getOrThrow()
                    // Without both a token and a user id, nothing is fetched and the state keeps
                    // its value.
                    if (SessionStore.token == null || SessionStore.userId == null) {
                        return Unit
                    }
                }
                try {
                    val response = if (state == 0) {
                        val today = LocalDate.now().toString()
                        // Set before starting the call: if it suspends, the later resume re-enters
                        // with step 1 and reads the response from `result`.
                        label = 1
                        (suspend {
                            ApiProvider.service.fetchStatistics(StatisticsRequest("all", today, "", null, 1))
                        }).startCoroutineUninterceptedOrReturn(this).also {
                            if (it === suspended) {
                                return suspended
                            }
                        }
                    } else {
                        // On resume this yields the response, or throws the call's failure into
                        // the catch below.
                        result.getOrThrow()
                    }
                    // The summary is written only when `code` is 0 and `data` is present;
                    // otherwise the state is left unchanged.
                    val body = response as ApiResponse<*>
                    val statistics = body.data as TrainingStatisticsDto?
                    if (body.code == 0 && statistics != null) {
                        (captured as MutableState<Any?>).value = toSummary(statistics.dailyRecords, statistics.totalCount)
                    }
                } catch (e: Exception) {
                    // Network errors and failed casts are logged here, not rethrown, and the
                    // coroutine still completes with `Unit`.
                    Log.w("AchievementsScreen", "\u6210\u5c31\u52a0\u8f7d\u5931\u8d25", e)
                }
                return Unit
            }
            // The library branches (see create) are never built here.
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
