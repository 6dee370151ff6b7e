package app.register

import android.view.KeyCharacterMap
import android.view.KeyEvent

import app.base.BaseViewModel
import app.device.DeviceEvent
import app.device.DeviceViewModel
import app.device.GattConnection
import app.error.UnhandledEventException
import app.feature.FeatureEvent
import app.feature.FeatureViewModel
import app.article.StateReducer2

import app.task.t0_2

import i0.s1_2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref

import u8.e1_2

import app.flow.x0_2

/**
 * Function reference whose invoke dispatches on kind. Kind 0 handles RegisterEvent, 1 and 2 start
 * GattConnection waits, 3 to 5 forward events or errors, and any other kind handles key input.
 */
class RegisterEventHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Kind 2 names waitSessionReady and every other kind names waitForGattConnected. The name and
     * signature only describe the reference, and invoke does not read them.
     */
    constructor(receiver: Any?, kind: Int) : this(
        1,
        receiver,
        GattConnection::class.java,
        if (kind == 2) "waitSessionReady" else "waitForGattConnected",
        if (kind == 2) {
            "waitSessionReady(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
        } else {
            "waitForGattConnected(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
        },
        0,
        kind,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // Kind 0 skips this block and falls through to the RegisterEvent handling below.
        if (kind != 0) {
            return when (kind) {
                1 -> {
                    val waitForConnected: suspend () -> Any? = (receiver as GattConnection)::waitForGattConnected
                    // Runs the suspend function directly on the given continuation
                    waitForConnected.startCoroutineUninterceptedOrReturn(o as Continuation<Any?>)
                }

                2 -> {
                    // May return COROUTINE_SUSPENDED instead of a result, and the caller must
                    // handle that.
                    val waitForSession: suspend () -> Any? = (receiver as GattConnection)::waitSessionReady
                    waitForSession.startCoroutineUninterceptedOrReturn(o as Continuation<Any?>)
                }

                3 -> {
                    (receiver as DeviceViewModel).onEvent(o as DeviceEvent)
                    Unit
                }

                4 -> {
                    (receiver as FeatureViewModel).onEvent(o as FeatureEvent)
                    Unit
                }

                5 -> {
                    (receiver as e1_2).l(o as Throwable)
                    Unit
                }

                else -> {
                    // Key handling returns a Boolean telling whether the key event was consumed.
                    val keyEvent = (o as i1.c_2).a
                    val input = receiver as x0_2
                    val selectionState = input.f
                    val editable = input.d
                    var consumed = true
                    val typedCommand: d2.a_2?
                    if (keyEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.unicodeChar)) {
                        val combiner = input.i
                        val unicodeChar = keyEvent.unicodeChar
                        val codePoint: Int?
                        if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                            // Dead key: remember the accent and wait for the next character
                            combiner.a = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                            codePoint = null
                        } else {
                            // A pending accent is cleared by the next character whether or not the
                            // two combine.
                            val deadKey = combiner.a
                            if (deadKey != null) {
                                combiner.a = null
                                val deadChar = KeyCharacterMap.getDeadChar(deadKey, unicodeChar)
                                // getDeadChar returns 0 when the pair has no combined form, so the
                                // plain character is typed and the accent is dropped.
                                codePoint = if (deadChar == 0) unicodeChar else deadChar
                            } else {
                                codePoint = unicodeChar
                            }
                        }
                        typedCommand = if (codePoint != null) {
                            d2.a_2(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                        } else {
                            null
                        }
                    } else {
                        typedCommand = null
                    }

                    if (typedCommand != null) {
                        // In a read-only field the text is not inserted and the event is reported
                        // as not consumed.
                        if (editable) {
                            input.a(y0.a_2.d(typedCommand))
                            selectionState.a = null
                        } else {
                            consumed = false
                        }
                    } else {
                        if (i1.f_2.B(keyEvent) == 2) {
                            val command = input.j.a(keyEvent)
                            if (command != 0) {
                                // Commands 18..25 and 44..48 change text, and the rest only move
                                // the selection. Values outside 1..48 throw.
                                val editsText = when (command) {
                                    in 1..17, in 26..43 -> false
                                    in 18..25, in 44..48 -> true
                                    else -> throw NullPointerException()
                                }
                                // Movement commands still run in a read-only field, but editing
                                // commands need editable.
                                if (!editsText || editable) {
                                    val consumedRef = Ref.BooleanRef()
                                    consumedRef.element = true
                                    val block = s1_2(command, input, consumedRef)
                                    val value = input.c
                                    val selection = t0_2(value, input.g, input.a.d(), selectionState)
                                    block.invoke(selection)
                                    // input.k is called only when f or g differs from the starting
                                    // value, so an unchanged selection sends no update.
                                    if (!x1.a0_2.a(selection.f, value.b) || selection.g != value.a) {
                                        input.k.invoke(d2.e0.a(value, selection.g, selection.f, 4))
                                    }
                                    input.h?.e = true
                                    // The block may clear consumedRef to report the key as not
                                    // handled.
                                    consumed = consumedRef.element
                                } else {
                                    consumed = false
                                }
                            } else {
                                consumed = false
                            }
                        } else {
                            consumed = false
                        }
                    }
                    consumed
                }
            }
        }
        val event = o as RegisterEvent
        val effect = receiver as EventEffect
        val rx = effect.uiState
        when (event) {
            is PhoneNumberChanged -> {
                effect.updateState(RegisterReducer(event, 0))
            }

            is VerificationCodeChanged -> {
                effect.updateState(RegisterReducer(event, 1))
            }

            is PasswordChanged -> {
                effect.updateState(RegisterReducer(event, 2))
            }

            is ConfirmPasswordChanged -> {
                effect.updateState(RegisterReducer(event, 3))
            }

            is AgreementChanged -> {
                effect.updateState(RegisterReducer(event, 4))
            }

            // Submit needs a code of 4 to 6 characters and a password of at least 4. For example,
            // a code of "123" gives reducer 5, and a code of "1234" with password "abc" gives
            // reducer 6.
            AgreementSignal.FALLBACK -> {
                val state = rx.value
                val code = state.verificationCode
                if (code.length in 4..6) {
                    if (state.password.length >= 4) {
                        BaseViewModel.runAsync(
                            effect,
                            CompetitionFormState(state, effect, null, 1),
                            GattConstants(effect, 1),
                            DismissErrorRequested(effect, 1),
                            null,
                            8,
                        )
                    } else {
                        effect.updateState(StateReducer2(6))
                    }
                } else {
                    effect.updateState(StateReducer2(5))
                }
                // Returns early, so the button-enabled state below is not recomputed.
                return Unit
            }

            AgreementSignal.ALTERNATE -> {
                val state = rx.value
                val countdown = state.countdownSeconds
                val phone = state.phoneNumber
                // Does nothing while the countdown is above 0 or the phone is blank. The number
                // must be exactly 11 characters.
                if (countdown <= 0 && !phone.isBlank()) {
                    if (phone.length == 11) {
                        BaseViewModel.runAsync(
                            effect,
                            CompetitionFormState(state, effect, null, 0),
                            GattConstants(effect, 0),
                            DismissErrorRequested(effect, 0),
                            null,
                            8,
                        )
                    } else {
                        effect.updateState(StateReducer2(1))
                    }
                }
                return Unit
            }

            AgreementSignal.DEFAULT -> {
                effect.updateState(StateReducer2(4))
            }

            else -> throw UnhandledEventException()
        }

        // Runs after each field change and after DEFAULT. Passwords must match exactly, so "abcd"
        // and "abcd " leave the button disabled.
        val state = rx.value
        val phone = state.phoneNumber
        val password = state.password
        val confirm = state.confirmPassword
        val enabled = !phone.isBlank() &&
            !state.verificationCode.isBlank() &&
            !password.isBlank() &&
            !confirm.isBlank() &&
            password == confirm &&
            state.isAgreed

        effect.updateState(GamePhase(0, enabled))
        return Unit
    }
}
