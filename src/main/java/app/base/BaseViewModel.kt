package app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Base of the screens' ViewModels: one state [S] in a StateFlow, changed only by reducers, and
 * one-shot effects [F] sent through [eventChannel] for the screen to collect from [events].
 * [E] is the type of the input events the subclass handles.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseViewModel<S : UiState, E, F> : ViewModel() {

    /** Built on first use, so a subclass's own fields are set before its initial state is made. */
    protected val _uiState: MutableStateFlow<S> by lazy { MutableStateFlow(createInitialState()) }

    val uiState: StateFlow<S> by lazy { mutableState().asStateFlow() }

    val state: StateFlow<S> get() = uiState

    val stateView: StateFlow<S> get() = uiState

    val eventChannel = Channel<F>(Channel.BUFFERED)

    val events: Flow<F> = eventChannel.receiveAsFlow()

    /** The state the screen starts from; a subclass overrides this or [initialState]. */
    open fun createInitialState(): S = initialState()

    open fun initialState(): S = throw IllegalStateException("${javaClass.simpleName} gives no initial state")

    fun mutableState(): MutableStateFlow<S> = _uiState

    /** Replaces the state by what [reducer] makes of the current one. */
    fun updateState(reducer: (S) -> Any?) = _uiState.update { reducer(it) as S }

    fun setState(reducer: (S) -> Any?) = updateState(reducer)

    fun sendAction(reducer: (S) -> Any?) = updateState(reducer)

    fun dispatch(reducer: (S) -> Any?) = updateState(reducer)

    fun reduce(reducer: S.() -> S) = _uiState.update { it.reducer() }

    fun updateUi(reducer: S.() -> S) = reduce(reducer)

    fun sendEffect(effect: F) {
        viewModelScope.launch { eventChannel.send(effect) }
    }

    /**
     * Runs [block] in the ViewModel's scope: [updateState] and [onStart] first, then [onSuccess]
     * with its result or [onError] with what it threw, and [onComplete] in either case.
     */
    fun <T> launchRequest(
        block: suspend () -> T,
        onSuccess: (T) -> Unit = {},
        onError: (Throwable) -> Unit = {},
        updateState: ((S) -> Any?)? = null,
        onStart: (() -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
    ): Job {
        if (updateState != null) this.updateState(updateState)
        onStart?.invoke()
        return viewModelScope.launch {
            try {
                onSuccess(block())
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Throwable) {
                onError(e)
            } finally {
                onComplete?.invoke()
            }
        }
    }

    /**
     * [launchRequest] as the decompiled ViewModels call it: [onStart] runs first, then [block];
     * what [block] throws goes to [onError].
     */
    fun launch(block: suspend () -> Any?, onStart: () -> Any?, onError: (Throwable) -> Any?): Job =
        launchRequest(block, onError = { onError(it) }, onStart = { onStart() })

    fun <T> request(block: suspend () -> T, onSuccess: (T) -> Unit = {}, onError: (Throwable) -> Unit = {}): Job =
        launchRequest(block, onSuccess, onError)

    fun launchTask(block: suspend () -> Any?, onError: (Throwable) -> Any? = {}): Job =
        launchRequest(block, onError = { onError(it) })

    companion object {
        /**
         * [launchRequest] as called from Java with its defaults spelled out: a set bit of [mask]
         * (2 onSuccess, 4 onError, 8 updateState) leaves that argument at its default.
         */
        @JvmStatic
        fun <S : UiState, T> launchRequest(
            viewModel: BaseViewModel<S, *, *>,
            block: suspend () -> T,
            onSuccess: ((T) -> Unit)?,
            onError: ((Throwable) -> Unit)?,
            updateState: ((S) -> Any?)?,
            mask: Int,
        ): Job = viewModel.launchRequest(
            block,
            if (mask and 2 != 0 || onSuccess == null) ({}) else onSuccess,
            if (mask and 4 != 0 || onError == null) ({}) else onError,
            if (mask and 8 != 0) null else updateState,
        )

        /**
         * [launchRequest] as called from Java with [onStart] run before the request in place of a
         * success handler (the request hands its results on itself).
         */
        @JvmStatic
        fun <S : UiState, T> launchRequest(
            viewModel: BaseViewModel<S, *, *>,
            block: suspend () -> T,
            onStart: (() -> Unit)?,
            onError: ((Throwable) -> Unit)?,
            updateState: ((S) -> Any?)?,
            mask: Int,
        ): Job = viewModel.launchRequest(
            block,
            onError = if (mask and 4 != 0 || onError == null) ({}) else onError,
            updateState = if (mask and 8 != 0) null else updateState,
            onStart = if (mask and 2 != 0) null else onStart,
        )

        @JvmStatic
        fun <S : UiState, T> runAsync(
            viewModel: BaseViewModel<S, *, *>,
            block: suspend () -> T,
            onSuccess: ((T) -> Unit)?,
            onError: ((Throwable) -> Unit)?,
            updateState: ((S) -> Any?)?,
            mask: Int,
        ): Job = launchRequest(viewModel, block, onSuccess, onError, updateState, mask)
    }
}
