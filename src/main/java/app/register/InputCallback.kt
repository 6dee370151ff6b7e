package app.register

import app.competition.CompetitionCodeChanged
import app.competition.OnlineCompetitionSelected
import app.competition2.AutoGenerateInvitationCodeToggled
import app.competition2.CategorySelected
import app.competition2.EndTimeSelected
import app.competition2.InvitationCodeChanged
import app.competition2.ItemSelected
import app.competition2.MaxChallengesChanged
import app.competition2.NameChanged
import app.competition2.RewardsChanged
import app.competition2.StartTimeSelected
import app.forgotpassword.ConfirmNewPasswordChanged
import app.forgotpassword.NewPasswordChanged
import app.forgotpassword.PhoneNumberChanged as ForgotPhoneNumberChanged
import app.forgotpassword.VerificationCodeChanged as ForgotVerificationCodeChanged
import app.login.PasswordChangedEvent
import app.login.PhoneNumberChangedEvent
import app.login.SmsCodeChangedEvent
import app.login.AgreementToggledEvent
import app.renleria.RopeCountChanged
import data.remote.dto.CompetitionCategory
import data.remote.dto.CompetitionItem
import data.remote.dto.OnlineCompetition
import java.util.Locale

/**
 * Turns one raw input into the typed event chosen by kind. Each branch casts value, so the caller
 * must send the matching type for that kind, or invoke throws ClassCastException.
 */
class InputCallback(private val kind: Int, callback: Function1<*, *>) : (Any) -> Unit {
    /** The callback as it is called: screens hand in their event callbacks typed by their own events. */
    @Suppress("UNCHECKED_CAST")
    private val callback = callback as (Any) -> Unit

    override fun invoke(value: Any) {
        when (kind) {
            0 -> callback(PhoneNumberChanged(value as String))
            1 -> callback(VerificationCodeChanged(value as String))
            2 -> callback(PasswordChanged(value as String))
            3 -> callback(ConfirmPasswordChanged(value as String))
            4 -> callback(AgreementChanged(value as Boolean))
            // Only digit characters are kept. For example, "138 0013-8000" becomes "13800138000".
            // Char.isDigit is Unicode-aware, so digits from other scripts also pass.
            5 -> callback(StringBuilder().apply {
                for (c in value as String) {
                    if (c.isDigit()) {
                        append(c)
                    }
                }
            }.toString().take(11))
            6 -> callback(CompetitionCodeChanged(value as String))
            7 -> callback(OnlineCompetitionSelected(value as OnlineCompetition))
            8 -> callback(OnlineCompetitionSelected(value as OnlineCompetition))
            // Input longer than 6 characters is dropped, not truncated, so the previous value
            // stays. Accepted text is uppercased with Locale.ROOT, so the result does not depend
            // on the device locale.
            9 -> if ((value as String).length <= 6) {
                callback(value.uppercase(Locale.ROOT))
            }
            // Names over 24 UTF-16 chars are ignored entirely rather than cut down.
            10 -> if ((value as String).length <= 24) {
                callback(NameChanged(value))
            }
            11 -> callback(CategorySelected(value as CompetitionCategory))
            12 -> callback(ItemSelected(value as CompetitionItem))
            13 -> callback(MaxChallengesChanged(value as String))
            14 -> callback(StartTimeSelected(value as Long))
            15 -> callback(EndTimeSelected(value as Long))
            16 -> callback(AutoGenerateInvitationCodeToggled(value as Boolean))
            17 -> callback(InvitationCodeChanged(value as String))
            18 -> callback(RewardsChanged(value as String))
            19 -> callback(ForgotPhoneNumberChanged(value as String))
            20 -> callback(ForgotVerificationCodeChanged(value as String))
            21 -> callback(NewPasswordChanged(value as String))
            22 -> callback(ConfirmNewPasswordChanged(value as String))
            23 -> callback(PhoneNumberChangedEvent(value as String))
            24 -> callback(SmsCodeChangedEvent(value as String))
            25 -> callback(AgreementToggledEvent(value as Boolean))
            26 -> callback(PasswordChangedEvent(value as String))
            // Any kind outside 0..27 falls through here and expects an Int.
            27 -> callback(SmsCodeChangedEvent(value as String))
            else -> callback(RopeCountChanged(value as Int))
        }
    }
}
