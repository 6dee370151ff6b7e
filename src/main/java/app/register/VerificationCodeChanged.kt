package app.register

/**
 * Raw code text. The reducer keeps only digits, up to six.
 */
data class VerificationCodeChanged(
    val code: String
) : RegisterEvent
