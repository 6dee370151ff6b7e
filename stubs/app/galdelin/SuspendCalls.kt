// Bridges: the suspend functions that decompiled state machines in app.galdelin call in their compiled
// form, with the continuation passed by hand; each starts the real suspend function on it and returns
// its result or COROUTINE_SUSPENDED.
@file:Suppress("UNCHECKED_CAST")

package app.galdelin

import app.ble.RopeBleService
import app.prefs.RecordSyncer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** RopeBleService.resetBeforeCountdown(). */
internal fun RopeBleService.resetBeforeCountdown(completion: Continuation<*>): Any? =
    suspend { resetBeforeCountdown() }.startCoroutineUninterceptedOrReturn(completion as Continuation<Boolean>)

/** RecordSyncer.syncPending(). */
internal fun RecordSyncer.syncPending(completion: Continuation<*>): Any? =
    suspend { syncPending() }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
