package app.login

/** An input of the login screen, handled by [LoginActionHandler]. */
interface LoginEvent

/** The ticked state of the privacy and terms agreement. */
data class AgreementToggledEvent(val agreed: Boolean) : LoginEvent

typealias CategoryChanged = AgreementToggledEvent
typealias PhoneNumberChangedEvent = PhoneNumberChanged
typealias PasswordChangedEvent = PasswordChanged
typealias SmsCodeChangedEvent = SmsCodeChanged

/** The login form's buttons, as its click handlers send them. */
enum class LoginActions : LoginEvent { DONE, SMS_LOGIN, PASSWORD_LOGIN, FORGOT_PASSWORD }

/** Log in with the form (the login button and the keyboard's done key). */
val SubmitPasswordLogin = LoginActions.DONE

/** Switches between password and SMS-code login. */
val WechatLoginClicked = LoginActions.PASSWORD_LOGIN

/** Leaves the WeChat mobile binding for a new WeChat login. */
val PrivacyClicked = LoginActions.SMS_LOGIN

/** The error message was shown. */
val ForgotPasswordClicked = LoginActions.FORGOT_PASSWORD

/** Asks for an SMS code for the entered mobile number. */
object SendSmsCode : LoginEvent

/** Starts a WeChat login through the WeChat app. */
object WechatLegacyLogin : LoginEvent

/** Binds the entered mobile number to the WeChat account waiting for it, and logs in. */
object SubmitSmsLogin : LoginEvent

/** The success message was shown. */
object RetryLoginClicked : LoginEvent

/** Effects the login screen reacts to. */
interface LoginState

/** The session is stored: the app goes on to its main screen. */
object LoginSucceeded : LoginState
