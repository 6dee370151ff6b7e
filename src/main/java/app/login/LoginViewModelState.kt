package app.login

import app.ui.training.TrainingComposables
import data.remote.dto.User

/** The session held in [TrainingComposables], under the names the login code writes. */
object LoginViewModelState {
    var token: String? by TrainingComposables::userNickname
    var refreshToken: String? by TrainingComposables::userPhone
    var user: User? by TrainingComposables::userProfile
}
