/*
 * A callable function reference whose kind field picks what invoke does. Kinds 1 and 2 start
 * GattConnection suspend waits. Kinds 3 and 4 forward events to the device and feature view
 * models, and kind 5 hands a Throwable to a CompletableDeferred. Kind 0 handles register-screen
 * events: the receiver is an EventEffect, and each field-change event becomes a RegisterReducer
 * applied through updateState before the submit-enabled flag is recomputed from uiState. The
 * AgreementSignal constants FALLBACK and ALTERNATE instead validate the current state and either
 * start a request through BaseViewModel.runAsync or push a StateReducer2 update.
 */
package app.register


import app.base.BaseViewModel
import app.device.DeviceEvent
import app.device.DeviceViewModel
import app.device.GattConnection
import app.feature.FeatureEvent
import app.feature.FeatureViewModel
import app.article.StateReducer2



import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl

import kotlinx.coroutines.CompletableDeferred
import u8.l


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
     * Names GattConnection.waitSessionReady when kind is 2 and waitForGattConnected for every
     * other kind, including non-GATT kinds such as 0 or 3; the name and signature only describe
     * the reference, while invoke dispatches on kind alone.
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
        // Kind 0 skips this dispatch and falls through to the register-event handling below.
        if (kind != 0) {
            return when (kind) {
                1 -> {
                    // The receiver must be a GattConnection and o the caller's Continuation; the
                    // call returns either the finished value or the suspension marker, and that
                    // result is passed straight back.
                    val waitForConnected: suspend () -> Any? = (receiver as GattConnection)::waitForGattConnected
                    // Runs the suspend function directly on the given continuation
                    waitForConnected.startCoroutineUninterceptedOrReturn(o as Continuation<Any?>)
                }

                2 -> {
                    val waitForSession: suspend () -> Any? = (receiver as GattConnection)::waitSessionReady
                    waitForSession.startCoroutineUninterceptedOrReturn(o as Continuation<Any?>)
                }

                // Returning Unit keeps the (Any?) -> Any? contract for onEvent calls that produce
                // no value.
                3 -> {
                    (receiver as DeviceViewModel).onEvent(o as DeviceEvent)
                    Unit
                }

                4 -> {
                    (receiver as FeatureViewModel).onEvent(o as FeatureEvent)
                    Unit
                }

                5 -> {
                    (receiver as CompletableDeferred<*>).l(o as Throwable)
                    Unit
                }

                else -> {
                    // Key input of a text field: compose-foundation's TextFieldKeyInput, merged into
                    // this group by R8. The real library handles it; its decompiled copy waits in
                    // pending/app/register/RegisterKeyInput.kt.
                    throw NoWhenBranchMatchedException()
                }
            }
        }
        // Both casts throw ClassCastException if a kind-0 reference gets a different receiver or
        // argument type.
        val event = o as RegisterEvent
        val effect = receiver as EventEffect
        // rx.value is read at each use rather than cached, so every check sees the state as it
        // stands at that moment.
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

            // FALLBACK needs a 4 to 6 character code and a password of at least 4 characters
            // before starting the mode-1 request; e.g. code "12345" with password "abc" yields
            // StateReducer2(6), and code "123" yields StateReducer2(5).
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
                // Returning here skips the enabled-flag recompute at the end.
                return Unit
            }

            // ALTERNATE does nothing while countdownSeconds is positive or the phone is blank; an
            // 11-character number starts the mode-0 request, and any other length, e.g. 10, yields
            // StateReducer2(1).
            AgreementSignal.ALTERNATE -> {
                val state = rx.value
                val countdown = state.countdownSeconds
                val phone = state.phoneNumber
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

            // DEFAULT only pushes StateReducer2(4) and then, unlike the other signals, falls
            // through to the recompute below.
            AgreementSignal.DEFAULT -> {
                effect.updateState(StateReducer2(4))
            }

            else -> throw NoWhenBranchMatchedException()
        }

        val state = rx.value
        val phone = state.phoneNumber
        val password = state.password
        val confirm = state.confirmPassword
        // All four text fields must be non-blank, password and confirmation identical, and the
        // agreement set; e.g. "abc1" against "abc2" gives false even when everything else is
        // filled.
        val enabled = !phone.isBlank() &&
            !state.verificationCode.isBlank() &&
            !password.isBlank() &&
            !confirm.isBlank() &&
            password == confirm &&
            state.isAgreed

        // Runs after every field-change event and after DEFAULT, so the flag follows each edit.
        effect.updateState(GamePhase(0, enabled))
        return Unit
    }
}
