package article

import androidx.compose.runtime.MutableState
import app.article.ArticleViewModel
import app.ble.RopeBleService
import app.coroutines.intrinsics.UiHelpers
import bluetooth.DeviceItem
import bluetooth.ScanUiState
import com.obbedex.jump.MumuApplication
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The screens' LaunchedEffect blocks: kind 2 scans for ropes into the scan screen's state for 10 s,
 * kind 0 loads the article of the detail screen.
 */
class LaunchedTask private constructor(
    private val scanState: MutableState<Any?>?,
    private val articleId: Int,
    private val model: ArticleViewModel?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    constructor(scanState: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?, kind: Int) :
        this(scanState, 0, null, kind)

    constructor(articleId: Int, model: ArticleViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
        this(null, articleId, model, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        this::run.startCoroutineUninterceptedOrReturn(scope as CoroutineScope, completion as Continuation<Unit>)

    private suspend fun run(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope) {
        if (kind != 2) {
            model!!.loadArticle()
            return
        }
        val state = scanState!!
        val repository = UiHelpers.ropeRepository
            ?: RopeBleService(MumuApplication.instance.applicationContext).also { UiHelpers.ropeRepository = it }
        state.value = (state.value as ScanUiState).copy(scanning = true)
        withContext(Dispatchers.Main) {
            withTimeoutOrNull(10_000L) {
                repository.scanDevices(null).collect { device ->
                    val current = state.value as ScanUiState
                    if (current.devices.none { it.device.address == device.address }) {
                        val selected = repository.device?.address == device.address
                        state.value = current.copy(devices = current.devices + DeviceItem(device, selected))
                    }
                }
            }
        }
        repository.stopScan()
        state.value = (state.value as ScanUiState).copy(scanning = false)
    }
}
