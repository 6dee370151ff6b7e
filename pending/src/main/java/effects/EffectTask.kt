package effects

import app.ble.RopeBleService
import app.coroutines.intrinsics.UiHelpers
import com.obbedex.jump.MumuApplication
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** The scan screen's start effect (kind 2): makes sure the shared rope service exists. */
class EffectTask(@JvmField val kind: Int, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?, @Suppress("UNUSED_PARAMETER") arity: Int) :
    Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        this::start.startCoroutineUninterceptedOrReturn(scope as CoroutineScope, completion as Continuation<Unit>)

    private suspend fun start(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope) {
        if (UiHelpers.ropeRepository == null) {
            UiHelpers.ropeRepository = RopeBleService(MumuApplication.instance.applicationContext)
        }
    }
}
