package app.register

import app.forgotpassword.EffectHandler

/** A form's send-code click: [kind] 1 the register form's, 20 the forgot-password form's. */
class FormCallback(private val kind: Int, private val delegate: (Any?) -> Unit) : () -> Unit {
    override fun invoke() = delegate(if (kind == 1) AgreementSignal.ALTERNATE else EffectHandler.sendCode)
}
