package app.remote

/**
 * 登录结果：[LoggedIn]、[NeedBindMobile]（微信账号需绑定手机号）或 [Failed]
 */
sealed interface AuthResult

/** The result of a WeChat login, as UserApiService.loginWechat returns it. */
typealias WechatLoginResult = AuthResult
