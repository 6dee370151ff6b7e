package app.ui.training

import data.remote.dto.User

/**
 * 当前会话：内存中的令牌与用户
 */
object TrainingComposables {
    /** The access token of the signed-in user, or null when signed out. */
    @JvmStatic var userNickname: String? = null

    /** The refresh token, or null when none is held. */
    @JvmStatic var userPhone: String? = null

    @JvmStatic var userProfile: User? = null
}
